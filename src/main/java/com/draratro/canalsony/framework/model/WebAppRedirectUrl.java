package com.draratro.canalsony.framework.model;

/**
 * The redirect URL that AppSchemeRedirectUrlForWebApp holds in its _redirectUrl field; no job reads
 * a member of it yet.
 */
public class WebAppRedirectUrl {
}
