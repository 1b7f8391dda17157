package app.ads;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RingtoneItemBinding;

/** A ringtone row (ringtones_item) of RingtoneAdapter; ClickHandler reaches its like views through getBinding(). */
public class RingtoneViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final RingtoneItemBinding binding;

    public RingtoneViewHolder(@NonNull RingtoneItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public RingtoneItemBinding getBinding() {
        return binding;
    }
}
