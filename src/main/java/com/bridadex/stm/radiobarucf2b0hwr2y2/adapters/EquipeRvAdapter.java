/*
 * Binds a list of team members to RecyclerView rows inflated from item_equipe. Each bind fills the
 * name, programme and description, loads the photo with Glide from Config.URL_IMAGE_EQUIPE plus
 * the member's image name, and wires the three link buttons to Tools.abrirLink with that member's
 * URLs.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridadex.stm.radiobarucf2b0hwr2y2.Config;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;
import com.bridadex.stm.radiobarucf2b0hwr2y2.models.EquipeModel;
import com.bridadex.stm.radiobarucf2b0hwr2y2.utilities.Tools;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One row a team member: photo, name, programme, description and buttons for the member's links.
 */
public class EquipeRvAdapter extends RecyclerView.Adapter<EquipeRvAdapter.ViewHolder> {

    private final Context context;
    /**
     * Read by position on each bind; getItemCount reports its current size.
     */
    private final ArrayList<EquipeModel> equipeModels;

    public EquipeRvAdapter(Context context, ArrayList<EquipeModel> equipeModels) {
        this.context = context;
        this.equipeModels = equipeModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_equipe, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EquipeModel equipeModel = equipeModels.get(position);
        holder.nome.setText(equipeModel.getNome());
        holder.programa.setText(equipeModel.getPrograma());
        holder.descricao.setText(equipeModel.getDescricao());
        // For an image name "ana.png" the address is URL_IMAGE_EQUIPE followed by "ana.png"; the
        // placeholder shows until the picture arrives.
        Glide.with(context).load(Config.URL_IMAGE_EQUIPE + equipeModel.getImg_equipe())
                .placeholder(R.drawable.placeholder).into(holder.img_equipe);
        abrirLink(holder.facebook, equipeModel.getFacebook());
        abrirLink(holder.instagram, equipeModel.getInstagram());
        abrirLink(holder.whatsapp, equipeModel.getWhatsapp());
    }

    /**
     * Called on every bind: setOnClickListener replaces the listener of a recycled row, so a tap
     * opens the URL of the member now shown, not the previous one.
     */
    private void abrirLink(Button button, String url) {
        button.setOnClickListener(v -> Tools.abrirLink(context, url));
    }

    @Override
    public int getItemCount() {
        return equipeModels.size();
    }

    /**
     * Looks up each view of a row once, when the row is inflated, so binds only set values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_equipe;
        TextView nome, programa, descricao;
        Button facebook, instagram, whatsapp;

        ViewHolder(View view) {
            super(view);
            img_equipe = view.findViewById(R.id.img_equipe);
            nome = view.findViewById(R.id.nome);
            programa = view.findViewById(R.id.programa);
            descricao = view.findViewById(R.id.descricao);
            facebook = view.findViewById(R.id.facebook);
            instagram = view.findViewById(R.id.instagram);
            whatsapp = view.findViewById(R.id.whatsapp);
        }
    }
}
