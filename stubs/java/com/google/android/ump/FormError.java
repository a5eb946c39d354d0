package com.google.android.ump;

/** Stand-in for UMP's FormError (the stand-in never reports one). */
public class FormError {
}
