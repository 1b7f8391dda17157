package model;

import androidx.databinding.BaseObservable;

/**
 * An image category: a row of the image categories list (categories_item). Its binding observes it: whoever changes
 * id (BR 14) or title (BR 27) calls notifyPropertyChanged with that id.
 */
public class ImageEntry extends BaseObservable {

    public int id;
    public String title;
}
