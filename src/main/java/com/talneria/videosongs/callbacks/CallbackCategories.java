/*
 * Gson target for the category index response; absent keys keep these empty defaults.
 */
package com.talneria.videosongs.callbacks;

import com.talneria.videosongs.models.Category;

import java.util.ArrayList;
import java.util.List;

public class CallbackCategories {

    public String status = "";
    public List<Category> categories = new ArrayList<>();

}
