package app.data.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;


import io.realm.Realm;
import app.enums.SectionType;
import io.realm.RealmQuery;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Catalog upserts drop the rows this month's answer no longer holds, through the Realm stand-in as the tasks do. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTransactionsTest {

    @Before
    public void emptyStore() {
        io.realm.Realm.resetStore();
    }

    private static <E> RealmQuery<E> where(Class<E> cls) {
        return new RealmQuery<>(Realm.getDefaultInstance(), cls);
    }

    @Test
    public void subcategoriesOfACategoryAreUpsertedByOidAndStaleOnesRemoved() throws Exception {
        Realm.getDefaultInstance().executeTransaction(new SyncCatalogTransaction(new SyncScheduler(), SectionType.CATEGORIAS, new JSONArray(
                "[{_id:{$oid:'a'}, categoria_id:4, subcategoria_id:41, subcategoria:'Becas', visible:true},"
                + " {_id:{$oid:'b'}, categoria_id:4, subcategoria_id:42, subcategoria:'Cursos', visible:true}]"), "01-2024", 4));
        Realm.getDefaultInstance().executeTransaction(new SyncCatalogTransaction(new SyncScheduler(), SectionType.CATEGORIAS, new JSONArray(
                "[{_id:{$oid:'z'}, categoria_id:5, subcategoria_id:51, subcategoria:'Otra', visible:true}]"), "01-2024", 5));
        Task becas = where(Task.class).equalTo("oid", "a").findFirst();

        Realm.getDefaultInstance().executeTransaction(new SyncCatalogTransaction(new SyncScheduler(), SectionType.CATEGORIAS, new JSONArray(
                "[{_id:{$oid:'a'}, categoria_id:4, subcategoria_id:41, subcategoria:'Becas 2024', visible:true}]"), "02-2024", 4));

        assertEquals(1, where(Task.class).equalTo("categoria_id", 4).count());
        assertSame(becas, where(Task.class).equalTo("categoria_id", 4).equalTo("LastUpdate", "02-2024").findFirst());
        assertEquals("Becas 2024", becas.getName());
        assertEquals(41, becas.getSubcategoriaId());
        assertEquals(1, where(Task.class).equalTo("categoria_id", 5).count());
    }

    @Test
    public void categoriesAreUpsertedAndStaleOnesRemoved() throws Exception {
        Realm.getDefaultInstance().executeTransaction(new SyncCategoriesTransaction(new SyncScheduler(), SectionType.CATEGORIAS, new JSONArray(
                "[{_id:{$oid:'c1'}, categoria_id:1, categoria:'Educación', category_type:2, visible:true},"
                + " {_id:{$oid:'c2'}, categoria_id:2, categoria:'Salud', category_type:2, visible:true}]"), "01-2024"));

        Realm.getDefaultInstance().executeTransaction(new SyncCategoriesTransaction(new SyncScheduler(), SectionType.CATEGORIAS, new JSONArray(
                "[{_id:{$oid:'c2'}, categoria_id:2, categoria:'Salud y bienestar', category_type:2, visible:true}]"), "02-2024"));

        assertEquals(1, where(Proceso.class).count());
        Proceso salud = where(Proceso.class).equalTo("visible", true).equalTo("LastUpdate", "02-2024").findFirst();
        assertEquals("Salud y bienestar", salud.getName());
        assertEquals(2, salud.getId());
    }

    @Test
    public void hechosAndDependenciasKeepEachColumnUnderItsOwnGetter() throws Exception {
        Realm.getDefaultInstance().executeTransaction(new SyncCategoriesTransaction(new SyncScheduler(), SectionType.HECHOS_VITALES, new JSONArray(
                "[{_id:{$oid:'h7'}, categoria_id:7, categoria:'Nacimiento', category_type:1, visible:true}]"), "01-2024"));
        Realm.getDefaultInstance().executeTransaction(new SyncCategoriesTransaction(new SyncScheduler(), SectionType.DEPENDENCIAS, new JSONArray(
                "[{_id:{$oid:'d3'}, idDep:3, name:'Servicio de Administración Tributaria', siglas:'SAT', visible:true}]"), "01-2024"));

        Proceso nacimiento = where(Proceso.class).equalTo("categoria_id", 7).findFirst();
        assertEquals("h7", nacimiento.getIdGlobal());
        assertEquals(1, nacimiento.getNumero());
        Resolucion sat = where(Resolucion.class).equalTo("idDep", 3).findFirst();
        assertEquals("01-2024", sat.getNombre());
        assertEquals("SAT", sat.getSiglas());
    }

    @Test
    public void tramitesOfASubcategoryWithOnlyHighlightedOnesAreStored() throws Exception {
        Realm.getDefaultInstance().executeTransaction(new TramitesCacheTransaction(new SyncScheduler(), new JSONObject(
                "{tramites:[{destacados:[{_id:{$oid:'t1'}, subcategoria_id:41, process_citizen_name:'Beca Benito Juárez', visible:true}]}]}"), "01-2024", 41));

        assertEquals(1, where(Card.class).equalTo("oid", "t1").count());
    }

    @Test
    public void tramitesOfASubcategoryAreUpsertedAndStaleOnesRemoved() throws Exception {
        String tramites = "{tramites:[{destacados:[{_id:{$oid:'t1'}, subcategoria_id:41, process_citizen_name:'Beca Benito Juárez', orden:2, visible:true}]},"
                + " {noDestacados:[{_id:{$oid:'t2'}, subcategoria_id:41, process_citizen_name:'Beca de posgrado', visible:true}]}]}";
        Realm.getDefaultInstance().executeTransaction(new TramitesCacheTransaction(new SyncScheduler(), new JSONObject(tramites), "01-2024", 41));

        Realm.getDefaultInstance().executeTransaction(new TramitesCacheTransaction(new SyncScheduler(), new JSONObject(tramites.replace("'t2'", "'t3'")), "02-2024", 41));

        assertEquals(2, where(Card.class).equalTo("subcategoria_id", 41).count());
        assertEquals(0, where(Card.class).equalTo("oid", "t2").count());
        Card destacado = where(Card.class).equalTo("oid", "t1").findFirst();
        assertEquals("Beca Benito Juárez", destacado.getIcon());
        assertEquals(true, destacado.isDestacado());
    }
}
