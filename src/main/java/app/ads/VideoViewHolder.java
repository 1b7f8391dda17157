package app.ads;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CardDetailBinding;

/** A video row (videos_item) of VideoAdapter; ClickHandler reaches its like views through getBinding(). */
public class VideoViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final CardDetailBinding binding;

    public VideoViewHolder(@NonNull CardDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public CardDetailBinding getBinding() {
        return binding;
    }
}
