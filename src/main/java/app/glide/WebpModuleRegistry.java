/*
 * Empty class whose annotation names the WebP Glide library module.
 */
package app.glide;

@GlideModuleRegistration(
        modules = {
                "com.bumptech.glide.integration.webp.WebpGlideLibraryModule"
        }
)
public class WebpModuleRegistry {

}
