/*
 * Lists four company kinds; the Companion is created once with a null marker, declares no members
 * and adds no lookup.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CompanyType {
    STANDART_COMPANY,
    WHITE_LABEL_COMPANY,
    CO_BRAND_COMPANY,
    WHITE_LABEL_PARTNER_COMPANY;
    
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
