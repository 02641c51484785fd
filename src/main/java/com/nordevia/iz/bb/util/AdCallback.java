package com.nordevia.iz.bb.util;

public interface AdCallback {
}
