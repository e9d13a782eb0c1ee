package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridadex.stm.radiobarucf2b0hwr2y2.Host;
import com.bridadex.stm.radiobarucf2b0hwr2y2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EquipeTest {

    @Test
    public void listaAEquipeDoServidorComFotoELinks() throws Exception {
        Host.linhas("get_equipe", "[{\"nome\": \"Ana\", \"programa\": \"Manhã\", \"descricao\": \"Das 6h às 10h\", \"img_equipe\": \"ana.png\","
                + " \"facebook\": \"https://facebook.com/ana\", \"instagram\": \"https://instagram.com/ana\", \"whatsapp\": \"https://wa.me/1\"}]");
        Equipe equipe = Host.abrir(new Intent(RuntimeEnvironment.getApplication(), Equipe.class));
        RecyclerView lista = equipe.findViewById(R.id.my_recycler_view);
        // The reply arrives from another thread, so the test waits for the row rather than
        // asserting at once.
        Host.espera(() -> lista.getChildCount() == 1);

        View linha = lista.getChildAt(0);
        assertEquals("Ana", ((TextView) linha.findViewById(R.id.nome)).getText().toString());
        assertEquals("Manhã", ((TextView) linha.findViewById(R.id.programa)).getText().toString());
        assertEquals("Das 6h às 10h", ((TextView) linha.findViewById(R.id.descricao)).getText().toString());
        ImageView foto = linha.findViewById(R.id.img_equipe);
        // Passes once the image view no longer holds the placeholder resource, that is, once the
        // photo has loaded.
        Host.espera(() -> shadowOf(foto.getDrawable()).getCreatedFromResId() != R.drawable.placeholder);
        linha.findViewById(R.id.instagram).performClick();
        // The click goes through Tools.abrirLink, which starts an ACTION_VIEW intent; the host
        // records it instead of opening an app.
        assertEquals(Uri.parse("https://instagram.com/ana"), Host.iniciada().getData());
    }

    @Test
    public void semEquipeDizQueNaoHa() throws Exception {
        Host.linhas("get_equipe", "[]");
        Equipe equipe = Host.abrir(new Intent(RuntimeEnvironment.getApplication(), Equipe.class));
        TextView tv = equipe.findViewById(R.id.tv);
        // An empty array leaves no rows, so the test waits for the message view to become visible.
        Host.espera(() -> tv.getVisibility() == View.VISIBLE);
        assertEquals("Nenhuma equipe encontrada", tv.getText().toString());
    }
}
