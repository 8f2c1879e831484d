// Stand-in for Firebase Cloud Messaging's message (com.google.firebase:firebase-messaging), which the
// registry does not serve. As in FCM, a message is built from the delivered Bundle: keys
// "gcm.notification.<field>" (or "gcm.n.<field>") make its notification part, and the other keys,
// but FCM's own "gcm."/"google." ones, make its data payload.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.") || key.startsWith("google.")) continue;
            Object value = bundle.get(key);
            if (value instanceof String) data.put(key, (String) value);
        }
        return data;
    }

    @Nullable
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.notification.") || key.startsWith("gcm.n.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        @Nullable
        private String get(String field) {
            String value = bundle.getString("gcm.notification." + field);
            return value != null ? value : bundle.getString("gcm.n." + field);
        }

        @Nullable
        private Uri getUri(String field) {
            String value = get(field);
            return value != null ? Uri.parse(value) : null;
        }

        @Nullable
        public String getTitle() {
            return get("title");
        }

        @Nullable
        public String getBody() {
            return get("body");
        }

        @Nullable
        public String getIcon() {
            return get("icon");
        }

        @Nullable
        public Uri getImageUrl() {
            return getUri("image");
        }

        @Nullable
        public Uri getLink() {
            return getUri("link");
        }
    }
}
