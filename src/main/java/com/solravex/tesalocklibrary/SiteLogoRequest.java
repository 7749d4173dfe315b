package com.solravex.tesalocklibrary;

/*Fetch the logo for a site from the backend.*/
class SiteLogoRequest extends BaseRequest {

    public SiteLogoRequest(DatabaseSite site) {
        // The path is keyed by the site's remote id, not a local one.
        super("site/logo/" + site.getRemoteId(), RestRequest.HttpMethod.GET);
    }
}
