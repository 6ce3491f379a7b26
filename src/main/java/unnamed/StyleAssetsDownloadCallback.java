package unnamed;

import android.content.Context;

import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionManager;
import com.mapbox.maps.OfflineRegionTilePyramidDefinition;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader;
import com.dalsatix.maps.MapSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.math3.analysis.MultivariateFunction;
import org.apache.commons.math3.analysis.interpolation.InterpolatingMicrosphere;
import org.apache.commons.math3.analysis.interpolation.MicrosphereProjectionInterpolator;
import org.apache.commons.math3.geometry.Point;
import org.apache.commons.math3.geometry.euclidean.threed.Plane;
import org.apache.commons.math3.geometry.euclidean.threed.Rotation;
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.apache.commons.math3.geometry.euclidean.twod.Line;
import org.apache.commons.math3.geometry.euclidean.twod.SubLine;
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D;
import org.apache.commons.math3.geometry.partitioning.Hyperplane;
import org.apache.commons.math3.geometry.partitioning.SubHyperplane;
import org.apache.commons.math3.geometry.partitioning.Transform;
import org.commonmark.internal.renderer.NodeRendererMap;
import org.commonmark.internal.util.Escaping;
import org.commonmark.node.Node;
import org.commonmark.renderer.html.AttributeProvider;
import org.commonmark.renderer.html.AttributeProviderContext;
import org.commonmark.renderer.html.HtmlNodeRendererContext;
import org.commonmark.renderer.html.HtmlRenderer;
import org.commonmark.renderer.html.HtmlWriter;

import zendesk.belvedere.PermissionManager$InternalPermissionCallback;

/**
 * One class fills several unrelated roles. Each method casts the slots for its own role, so
 * calling it on an instance built for another role throws ClassCastException.
 */
public final class StyleAssetsDownloadCallback implements StyleRegionListener, MultivariateFunction, Transform,
        HtmlNodeRendererContext, AttributeProviderContext, PermissionManager$InternalPermissionCallback {
    // Shared slots; their meaning depends on the role the instance plays:
    // map styles (loader, style url, map source, region manager), rotation (cached transform, center, rotation, cached plane),
    // html rendering (renderer, writer, attribute providers, node renderers),
    // permissions (helper, context, permissions, callback), microsphere (interpolator, microsphere, sample points, sample values).
    public Object owner;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Arguments follow the slot order. For map styles this is loader, style url, map source,
     * region manager.
     */
    public StyleAssetsDownloadCallback(Object owner, Object primary, Object secondary, Object tertiary) {
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public StyleAssetsDownloadCallback(Vector2D primary) {
        this.primary = primary;
        secondary = null;
        tertiary = null;
        owner = new ArrayList<>();
    }

    /**
     * All slots start null. In the rotation role, a null cached plane makes the first
     * SubHyperplane transform compute the 2D transform.
     */
    public StyleAssetsDownloadCallback() {}

    @Override
    public final void onExistingRegion(OfflineRegion region) {
        OfflineRegionTilePyramidDefinition definition = region.getTilePyramidDefinition();
        // A region whose tile pyramid already uses this style URL is left alone. Any other region,
        // including one without a tile pyramid definition, goes through the outdated-region path.
        if (definition != null && definition.getStyleURL().equals((String) primary)) {
            // The region already uses this style.
            Objects.toString((MapSource) secondary);
        } else {
            OfflineRegionManager regionManager = (OfflineRegionManager) tertiary;
            MapSource mapSource = (MapSource) secondary;
            String styleUrl = (String) primary;
            ExistingRegionCallback callback = new ExistingRegionCallback(this, regionManager, mapSource, styleUrl);
            MapStyleLoader.handleOutdatedRegion(region, callback);
        }
    }

    @Override
    public final String encodeUrl(String link) {
        return ((HtmlRenderer) this.owner).percentEncodeUrls ? Escaping.percentEncodeUrl(link) : link;
    }

    @Override
    public final Map extendAttributes(Node node, String tagName, Map attributes) {
        // Providers write into a fresh ordered copy, so the caller's map is unchanged. Providers
        // run in list order, so a later one can overwrite an attribute set by an earlier one.
        LinkedHashMap newAttributes = new LinkedHashMap(attributes);
        List<AttributeProvider> attributeProviders = (List) this.secondary;
        for (AttributeProvider attrProvider:attributeProviders) {
            attrProvider.setAttributes(node, tagName, newAttributes);
        }
        return newAttributes;
    }

    @Override
    public final String getSoftbreak() {
        return ((HtmlRenderer) this.owner).softbreak;
    }

    @Override
    public final HtmlWriter getWriter() {
        return (HtmlWriter) this.primary;
    }

    @Override
    public final void onError(String error) {
        // A failure to list regions is only logged. No assets are downloaded for this source.
        MapStyleLoader.logger.error("Skipping assets download for " + (MapSource) this.secondary + ", failed to list existing regions (error=" + error + ").");
    }

    @Override
    public final void render(Node node) {
        ((NodeRendererMap) this.tertiary).render(node);
    }

    @Override
    public final void result(Map result) {
        Context context = (Context) this.primary;
        List permissions = (List) this.secondary;
        // The result map is not read. The outcome is recomputed from the context and the requested
        // permissions.
        ArrayList granted = PermissionResultHelper.collectGranted(context, permissions);
        if (PermissionResultHelper.hasPermissions(context)) {
            ((zendesk.belvedere.c) this.tertiary).b(granted);
        } else {
            ((zendesk.belvedere.c) this.tertiary).a();
        }
    }

    @Override
    public final boolean shouldEscapeHtml() {
        return ((HtmlRenderer) this.owner).escapeHtml;
    }

    @Override
    public final void startAssetsDownload() {
        MapStyleLoader.downloadStyleAssets((MapStyleLoader) this.owner, (OfflineRegionManager) this.tertiary,
                (MapSource) this.secondary, (String) this.primary);
    }

    @Override
    public final double value(double[] point) {
        InterpolatingMicrosphere microsphere = (InterpolatingMicrosphere) this.primary;
        double[][] samplePoints = (double[][]) this.secondary;
        double[] sampleValues = (double[]) this.tertiary;
        MicrosphereProjectionInterpolator interpolator = (MicrosphereProjectionInterpolator) this.owner;
        // Delegates to the microsphere with the stored samples and the interpolator's exponent and
        // tolerance.
        return microsphere.value(point, samplePoints, sampleValues, interpolator.exponent,
                interpolator.noInterpolationTolerance);
    }

    @Override
    public final Vector3D apply(Point point) {
        Vector3D vector = (Vector3D) point;
        Vector3D center = (Vector3D) this.primary;
        Vector3D offset = vector.subtract(center);
        // Rotates about the stored center: center + rotation(point - center). The center itself
        // maps to itself.
        return new Vector3D(1.0, center, 1.0, ((Rotation) this.secondary).applyTo(offset));
    }

    @Override
    public final SubHyperplane apply(SubHyperplane subHyperplane, Hyperplane original, Hyperplane transformed) {
        // The 2D transform is cached for one original plane, compared by identity, and rebuilt
        // only when a different plane arrives.
        if (original != (Plane) this.tertiary) {
            Plane originalPlane = (Plane) original;
            Plane transformedPlane = (Plane) transformed;
            Vector3D p3Dzero = originalPlane.getOrigin();
            Vector3D p3D10 = originalPlane.toSpace((Point) new Vector2D(1.0, 0.0));
            Vector3D p3D01 = originalPlane.toSpace((Point) new Vector2D(0.0, 1.0));

            Vector2D p2D0 = transformedPlane.toSubSpace((Point) apply(p3Dzero));
            Vector2D p2D10 = transformedPlane.toSubSpace((Point) apply(p3D10));
            Vector2D p2D01 = transformedPlane.toSubSpace((Point) apply(p3D01));

            this.tertiary = originalPlane;
            // This affine map sends the original frame's (0,0), (1,0) and (0,1) to the rotated
            // images of those points in the transformed plane's frame.
            this.owner = Line.getTransform(p2D10.getX() - p2D0.getX(), p2D10.getY() - p2D0.getY(), p2D01.getX() - p2D0.getX(), p2D01.getY() - p2D0.getY(), p2D0.getX(), p2D0.getY());
        }

        // The sub-hyperplane must be a SubLine. It is transformed with the cached map held in
        // owner.
        return ((SubLine) subHyperplane).applyTransform((Transform) this.owner);
    }

    @Override
    public final Hyperplane apply(Hyperplane hyperplane) {
        // Planes use the same center and rotation as points, which keeps the two apply methods
        // consistent.
        return ((Plane) hyperplane).rotate((Vector3D) this.primary, (Rotation) this.secondary);
    }
}
