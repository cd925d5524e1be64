/*
 * Chained id setter for a header row model.
 */
package com.obsara.haoqi;

public interface ResolutionHeaderModelBuilder {

    ResolutionHeaderModelBuilder id(CharSequence id);
}
