// Stand-in for the Matisse picker library (not served by a registry): the system picker shows the
// thumbnails, so the image engine has nothing to do.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
