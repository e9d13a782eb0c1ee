package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

/**
 * The message wall: each sender's name and message.
 */
public class Mural extends ListaActivity {

    /**
     * The system creates this screen through this no-argument constructor.
     */
    public Mural() {
        super("Mural", "recados", "nome", "mensagem", "Nenhum recado encontrado");
    }
}
