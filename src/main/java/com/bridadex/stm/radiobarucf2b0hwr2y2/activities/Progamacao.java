package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

/**
 * The schedule: each programme and its time.
 */
public class Progamacao extends ListaActivity {

    /**
     * The system creates this screen through this no-argument constructor.
     */
    public Progamacao() {
        super("Programação", "programacao", "programa", "horario", "Nenhuma programação encontrada");
    }
}
