/*
 * Pairs a language code with the LocalizedString for that language, the element type of
 * Constants.allLocalizedStrings. Both parts can be replaced through setters, and nothing checks
 * that the code matches the strings.
 */
package com.melvolio.core_module.localization.model;

public class AllLocalizedStrings {

    private String langCode;
    private LocalizedString localizedString;

    public AllLocalizedStrings(String langCode, LocalizedString localizedString) {
        this.langCode = langCode;
        this.localizedString = localizedString;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public LocalizedString getLocalizedString() {
        return localizedString;
    }

    public void setLocalizedString(LocalizedString localizedString) {
        this.localizedString = localizedString;
    }
}
