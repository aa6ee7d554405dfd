/*
 * Mutable value holder pairing a provider name with a dn, printed as "providerName:dn".
 */
package com.oracle.sites.visitors.api.providers;

public class Identity {

    private String providerName;

    private String dn;

    public Identity(String providerName, String dn) {
        setProviderName(providerName);
        setDn(dn);
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getDn() {
        return dn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public boolean isGuest() {
        // Exact, case-sensitive match, so a null or differently cased provider name is never a
        // guest.
        return "guest".equals(this.getProviderName());
    }

    @Override
    public String toString() {
        // Null parts print as the text null, e.g. "guest:null".
        return new StringBuilder(32).append(this.getProviderName()).append(":").append(this.getDn()).toString();
    }
}
