// Plain stand-in for the PDF viewer's ScrollHandle (com.github.barteksc:android-pdf-viewer): the
// app only passes null.
package com.github.barteksc.pdfviewer.scroll;

/**
 * Has no methods here, unlike the library's interface.
 */
public interface ScrollHandle {
}
