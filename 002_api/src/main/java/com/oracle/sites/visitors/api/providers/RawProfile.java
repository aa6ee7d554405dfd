/*
 * A profile as a ProfileProvider returns it, looked up by dn or found by a search on one
 * attribute. Providers outside this library fill it; nothing here reads its members.
 */
package com.oracle.sites.visitors.api.providers;

public class RawProfile {
}
