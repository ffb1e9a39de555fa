package app.base;

import app.gateway.TaskStarter;

/**
 * URLs de imágenes de la configuración
 */
public class ImageUrls {

    public static String getBackgroundImageUrl() { return TaskStarter.getBackgroundImageUrl(); }
}
