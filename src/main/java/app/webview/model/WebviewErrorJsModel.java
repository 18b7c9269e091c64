package app.webview.model;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model for mapping webview errors from JS.
 *
 * @property description message that describes error in JS
 */
public final class WebviewErrorJsModel {

    public final String description;

    public WebviewErrorJsModel(String description) {
        this.description = description;
    }

    /**
     * Serializes this model to a Json String.
     *
     * @param moshi Moshi instance for serializing
     * @return serialized string
     */
    public final String toJson(Moshi moshi) {

        // Moshi's default adapter leaves a null description out of the output, unlike
        // JsonParcelableModel.toJson.
        return moshi.adapter(WebviewErrorJsModel.class).toJson(this);
    }

    @Override
    public String toString() {
        return "WebviewErrorJsModel(description=" + this.description + ")";
    }

    @Override
    public int hashCode() {
        String description = this.description;
        // A null description hashes to 0, consistent with equals treating two null descriptions as
        // equal.
        return description != null ? description.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WebviewErrorJsModel) {
                WebviewErrorJsModel other = (WebviewErrorJsModel) o;
                // Null-safe comparison, so a null description on either side does not throw.
                if (Intrinsics.areEqual(this.description, other.description)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
