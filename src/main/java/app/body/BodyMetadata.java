/*
 * Describes a body: subclasses give its length, and by default there is no body and the media type
 * is g_2.c.
 */
package app.body;

import app.network.protocol.g_2;
import app.network.protocol.m_2;

public abstract class BodyMetadata {
    public abstract Long getContentLength();

    public fm.e_2 getBody() {
        return null;
    }

    public m_2 getMediaType() {
        return g_2.c;
    }
}
