package app.ads;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RingtonesItemBinding;

/** A ringtone row (ringtones_item) of RingtoneAdapter; ClickHandler reaches its like views through getBinding(). */
public class RingtoneViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final RingtonesItemBinding binding;

    public RingtoneViewHolder(@NonNull RingtonesItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public RingtonesItemBinding getBinding() {
        return binding;
    }
}
