package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130968620;
        public static final int backgroundColor = 2130968631;
        public static final int cameraBearing = 2130968685;
        public static final int cameraMaxZoomPreference = 2130968686;
        public static final int cameraMinZoomPreference = 2130968687;
        public static final int cameraTargetLat = 2130968688;
        public static final int cameraTargetLng = 2130968689;
        public static final int cameraTilt = 2130968690;
        public static final int cameraZoom = 2130968691;
        public static final int latLngBoundsNorthEastLatitude = 2130969012;
        public static final int latLngBoundsNorthEastLongitude = 2130969013;
        public static final int latLngBoundsSouthWestLatitude = 2130969014;
        public static final int latLngBoundsSouthWestLongitude = 2130969015;
        public static final int liteMode = 2130969106;
        public static final int mapColorScheme = 2130969109;
        public static final int mapId = 2130969110;
        public static final int mapType = 2130969111;
        public static final int uiCompass = 2130969423;
        public static final int uiMapToolbar = 2130969424;
        public static final int uiRotateGestures = 2130969425;
        public static final int uiScrollGestures = 2130969426;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969427;
        public static final int uiTiltGestures = 2130969428;
        public static final int uiZoomControls = 2130969429;
        public static final int uiZoomGestures = 2130969430;
        public static final int useViewLifecycle = 2130969435;
        public static final int zOrderOnTop = 2130969461;

        private attr() {
        }
    }

    public static final class id {
        public static final int dark = 2131296560;
        public static final int follow_system = 2131296719;
        public static final int hybrid = 2131296818;
        public static final int light = 2131296888;
        public static final int none = 2131297039;
        public static final int normal = 2131297040;
        public static final int satellite = 2131297201;
        public static final int terrain = 2131297343;

        private id() {
        }
    }

    public static final class styleable {
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapColorScheme = 14;
        public static final int MapAttrs_mapId = 15;
        public static final int MapAttrs_mapType = 16;
        public static final int MapAttrs_uiCompass = 17;
        public static final int MapAttrs_uiMapToolbar = 18;
        public static final int MapAttrs_uiRotateGestures = 19;
        public static final int MapAttrs_uiScrollGestures = 20;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 21;
        public static final int MapAttrs_uiTiltGestures = 22;
        public static final int MapAttrs_uiZoomControls = 23;
        public static final int MapAttrs_uiZoomGestures = 24;
        public static final int MapAttrs_useViewLifecycle = 25;
        public static final int MapAttrs_zOrderOnTop = 26;
        public static final int[] MapAttrs = {2130968620, 2130968631, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130969012, 2130969013, 2130969014, 2130969015, 2130969106, 2130969109, 2130969110, 2130969111, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969435, 2130969461};

        private styleable() {
        }
    }
}
