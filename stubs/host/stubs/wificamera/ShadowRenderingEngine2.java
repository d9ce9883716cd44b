// Stand-in for libRenderingEngine2, the Wi-Fi camera's video renderer: its natives draw nothing.
package stubs.wificamera;

import org.robolectric.annotation.Implements;

@Implements(className = "org.fenredex.libyuv.RenderingEngine2")
public class ShadowRenderingEngine2 {
}
