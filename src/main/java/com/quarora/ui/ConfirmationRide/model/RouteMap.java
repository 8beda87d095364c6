/*
 * Models three nested levels: RouteMap holds Routes, and each Routes holds an OverviewPolyline.
 * The encoded path is reached through getRoutes().get(i).getOverview_polyline().getPoints().
 */
package com.quarora.ui.ConfirmationRide.model;

import java.util.List;

/**
 * Google Directions reply: {"status":"OK","routes":[{"overview_polyline":{"points":"..."}}]}.
 */
public class RouteMap {
    public String status;
    /**
     * May be null or empty, so check it before reading routes.get(0).
     */
    public List<Routes> routes;

    public String getStatus() {
        return status;
    }

    public List<Routes> getRoutes() {
        return routes;
    }

    /**
     * Static, so it can be created without an enclosing RouteMap instance.
     */
    public static class Routes {
        public OverviewPolyline overview_polyline;

        public OverviewPolyline getOverview_polyline() {
            return overview_polyline;
        }
    }

    public static class OverviewPolyline {
        public String points;

        public String getPoints() {
            return points;
        }
    }
}
