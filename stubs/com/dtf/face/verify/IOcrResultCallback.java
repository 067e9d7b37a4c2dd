/*
 * Stand-in for the face-verification SDK's IOcrResultCallback (outside code that can't be had here):
 * the OCR result callback handed in by the caller; nothing is called on it.
 */
package com.dtf.face.verify;

public interface IOcrResultCallback {
}
