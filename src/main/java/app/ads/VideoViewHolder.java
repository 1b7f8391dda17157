package app.ads;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.VideosItemBindingImpl;

/** A video row (videos_item) of VideoAdapter; ClickHandler reaches its like views through getBinding(). */
public class VideoViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final VideosItemBindingImpl binding;

    public VideoViewHolder(@NonNull VideosItemBindingImpl binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public VideosItemBindingImpl getBinding() {
        return binding;
    }
}
