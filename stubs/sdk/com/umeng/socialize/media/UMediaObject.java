// Stand-in for the Umeng social SDK's com.umeng.socialize.media.UMediaObject (a type only).
package com.umeng.socialize.media;

public interface UMediaObject {
}
