/*
 * Builds an Epoxy list from the list handed to setData. It starts with a header row under a fixed
 * id, then adds one row per resolution, keyed by that resolution's own id. Clicking a row hands
 * that resolution to Callbacks.
 */
package com.obsara.haoqi.home.course;

import com.airbnb.epoxy.TypedEpoxyController;
import com.obsara.haoqi.ResolutionHeaderModel;
import com.obsara.haoqi.ResolutionListModel;

import java.util.List;

/**
 * The resolution list of the full-screen player: a header, then one row per resolution.
 */
public final class ResolutionController extends TypedEpoxyController<List<ListResolution>> {

    public interface Callbacks {
        void onResolutionSelected(ListResolution item);
    }

    private final Callbacks callbacks;

    public ResolutionController(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void buildModels(List<ListResolution> resolutions) {
        new ResolutionHeaderModel().id("header").addTo(this);
        for (ListResolution resolution : resolutions) {
            // Epoxy needs the ids in one build to be unique, so each resolution's id must differ
            // from the others and from "header".
            new ResolutionListModel().withId(resolution.getId()).withResolution(resolution)
                    .withItemClickListener(v -> callbacks.onResolutionSelected(resolution)).addTo(this);
        }
    }
}
