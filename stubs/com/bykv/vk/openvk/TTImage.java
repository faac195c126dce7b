// Stand-in for the outside ad SDK (com.bykv.vk.openvk), which no registry serves: not its code.
package com.bykv.vk.openvk;

/**
 * An image of an ad, by its address.
 */
public class TTImage {

    private final String imageUrl;

    TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
