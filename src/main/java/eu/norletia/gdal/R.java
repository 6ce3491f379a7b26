package eu.norletia.gdal;

public final class R {
}
