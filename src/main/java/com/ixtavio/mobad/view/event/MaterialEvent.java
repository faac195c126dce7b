package com.ixtavio.mobad.view.event;

/**
 * An update of an ad's material, handed to SplashAdView.onMaterialUpdate. It carries no data:
 * no receiver reads any.
 */
public class MaterialEvent {
}
