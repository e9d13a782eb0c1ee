/*
 * Holds one team member's fields for EquipeRvAdapter; each field starts null and holds whatever
 * its setter was last given.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.models;

/**
 * One team member as the server lists it.
 */
public class EquipeModel {

    /**
     * img_equipe is a picture name, not an address: the adapter appends it to
     * Config.URL_IMAGE_EQUIPE; facebook, instagram and whatsapp are URLs handed to
     * Tools.abrirLink.
     */
    private String nome, programa, facebook, instagram, whatsapp, descricao, img_equipe;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getPrograma() {
        return programa;
    }

    public void setPrograma(String programa) {
        this.programa = programa;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getImg_equipe() {
        return img_equipe;
    }

    public void setImg_equipe(String img_equipe) {
        this.img_equipe = img_equipe;
    }
}
