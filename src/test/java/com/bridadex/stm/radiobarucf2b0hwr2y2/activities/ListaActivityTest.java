/*
 * Checks that each ListaActivity subclass requests its own kind of data and shows both fields, and
 * that an empty reply shows the subclass's message.
 */
package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridadex.stm.radiobarucf2b0hwr2y2.Host;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListaActivityTest {

    private static ListaActivity abrir(Class<? extends ListaActivity> tela) throws Exception {
        return Host.abrir(new Intent(RuntimeEnvironment.getApplication(), tela));
    }

    /**
     * Writes two rows keyed by the screen's field names under the name of its query parameter,
     * e.g. get_programacao for Progamacao's "&get_programacao=true".
     */
    private static void listaAsLinhas(Class<? extends ListaActivity> tela, String tipo, String campo1, String campo2) throws Exception {
        Host.linhas(tipo, "[{\"" + campo1 + "\": \"um\", \"" + campo2 + "\": \"dois\"}, {\"" + campo1 + "\": \"três\", \"" + campo2 + "\": \"quatro\"}]");
        ListView lista = abrir(tela).findViewById(R.id.lista);
        // Two children mean the reply arrived and both rows were adapted.
        Host.espera(() -> lista.getChildCount() == 2);
        // The second row is checked so that order and both fields, text1 and text2, are proven,
        // not just the first item.
        View linha = lista.getChildAt(1);
        assertEquals("três", ((TextView) linha.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("quatro", ((TextView) linha.findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void programacao() throws Exception {
        listaAsLinhas(Progamacao.class, "get_programacao", "programa", "horario");
    }

    @Test
    public void noticias() throws Exception {
        listaAsLinhas(Noticias.class, "get_noticias", "titulo", "texto");
    }

    @Test
    public void mural() throws Exception {
        listaAsLinhas(Mural.class, "get_recados", "nome", "mensagem");
    }

    @Test
    public void promocoes() throws Exception {
        listaAsLinhas(Promocoes.class, "get_promocoes", "titulo", "texto");
    }

    @Test
    public void semLinhasDizQueNaoHa() throws Exception {
        // Mural's reply is an empty array, so mostrar gets no rows and shows its message.
        Host.linhas("get_recados", "[]");
        TextView tv = abrir(Mural.class).findViewById(R.id.tv);
        Host.espera(() -> tv.getVisibility() == View.VISIBLE);
        assertEquals("Nenhum recado encontrado", tv.getText().toString());
    }
}
