/*
 * Marks the single app-level Glide module, from which Glide's annotation processor generates the
 * app's Glide API; it changes none of Glide's options.
 */
package com.melravan.driverapp.functionmodel.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates GlideApp in this package from it.
 * Glide's defaults are kept.
 */
@GlideModule
public final class DriverAppGlideModule extends AppGlideModule {

    /**
     * No library modules are declared in the manifest, so the manifest is not parsed.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // False also skips the manifest metadata scan when Glide first starts.
        return false;
    }
}
