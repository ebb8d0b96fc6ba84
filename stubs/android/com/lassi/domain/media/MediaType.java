// Plain stand-in for the Lassi media picker's MediaType (Lassi is not served).
package com.lassi.domain.media;

public enum MediaType {
    IMAGE, FILE_TYPE_WITH_SYSTEM_VIEW
}
