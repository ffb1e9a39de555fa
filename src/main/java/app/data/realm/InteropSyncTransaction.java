package app.data.realm;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InteropSyncTransaction implements Realm.Transaction {

  public final JSONObject payload;

  public InteropSyncTransaction(SyncScheduler syncScheduler, JSONObject data) {
    this.payload = data;
  }

  @Override public void execute(Realm realm) {
    try {
      if (!payload.has("cadenaInteroperabilidad") || !payload.has("idGlobal")) return;
      RealmResults<Post> results0 = null;
      try {
        RealmQuery<Post> hasPost0 = realm.where(Post.class);
        hasPost0.equalTo("IdGlobal", payload.getString("idGlobal"));
        results0 = hasPost0.findAll();
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Post hPost;
      if (results0.size() > 0) {
        hPost = results0.first();
      } else{
        hPost = realm.createObject(Post.class);
      }
      hPost.applyHeadline(payload.getString("idGlobal"));
      if (payload.has("id")) hPost.applyRank(payload.getInt("id"));
      if (payload.has("tramite")) {
        if (payload.getJSONObject("tramite").has("dependencia")) {
          if (payload.getJSONObject("tramite").getJSONObject("dependencia").has("descripcion"))
            hPost.applySummary(payload.getJSONObject("tramite").getJSONObject("dependencia").getString("descripcion"));
          if (payload.getJSONObject("tramite").getJSONObject("dependencia").has("id"))
            hPost.applyViews(payload.getJSONObject("tramite").getJSONObject("dependencia").getInt("id"));
        }
        if (payload.getJSONObject("tramite").has("isMacrotramite")) {
          hPost.applyFeatured(payload.getJSONObject("tramite").getBoolean("isMacrotramite"));
          if (payload.getJSONObject("tramite").getBoolean("isMacrotramite")) {
            if (payload.getJSONObject("tramite").has("homoclave"))
              hPost.applyCredit(payload.getJSONObject("tramite").getString("homoclave"));
          } else {
            if (payload.getJSONObject("tramite").has("homoclave"))
              hPost.applyCaption(payload.getJSONObject("tramite").getString("homoclave"));
          }
        }
        if (payload.getJSONObject("tramite").has("nombreCiudadano"))
          hPost.applySource(payload.getJSONObject("tramite").getString("nombreCiudadano"));
      }
      if (payload.has("procesoTramite")) hPost.applyBody(payload.getString("procesoTramite"));
      if (payload.has("resolucion")) hPost.applyTagline(payload.getString("resolucion"));
      if (payload.has("fecInicial"))
        hPost.applyCreatedAt(new Date(payload.getLong("fecInicial")));
      if (payload.has("fecActualiza"))
        hPost.applyUpdatedAt(new Date(payload.getLong("fecActualiza")));
      if (payload.has("porcentaje")) hPost.applyLikes(payload.getInt("porcentaje"));
      if (payload.has("numNotificacionesSinLeer")) hPost.applyShares(payload.getInt("numNotificacionesSinLeer"));
      if (!payload.has("cadenaInteroperabilidad")) return;
      JSONArray cadenaInteroperabilidadArray = payload.getJSONArray("cadenaInteroperabilidad");
      for (int j = 0; j < cadenaInteroperabilidadArray.length(); j++) {
        JSONObject payloadArray = cadenaInteroperabilidadArray.getJSONObject(j);
        if (!payloadArray.has("idGlobal")) continue;
        Post childPost;
        RealmQuery<Post> hasPost = realm.where(Post.class);
        hasPost.equalTo("IdGlobal", payloadArray.getString("idGlobal"));
        RealmResults<Post> results1 = hasPost.findAll();
        if (results1.size() > 0) {
          childPost = results1.first();
        } else {
          childPost = realm.createObject(Post.class);
        }
        childPost.applyHeadline(payloadArray.getString("idGlobal"));
        childPost.applySlug(payload.getString("idGlobal"));
        if (payloadArray.has("id")) childPost.applyRank(payloadArray.getInt("id"));
        if (payloadArray.has("tramite")) {
          if (payloadArray.getJSONObject("tramite").has("dependencia")) {
            if (payloadArray.getJSONObject("tramite").getJSONObject("dependencia").has("descripcion"))
              childPost.applySummary(payloadArray.getJSONObject("tramite").getJSONObject("dependencia").getString("descripcion"));
            if (payloadArray.getJSONObject("tramite").getJSONObject("dependencia").has("id"))
              childPost.applyViews(payloadArray.getJSONObject("tramite").getJSONObject("dependencia").getInt("id"));
          }
          if (payloadArray.getJSONObject("tramite").has("isMacrotramite")) {
            childPost.applyFeatured(payloadArray.getJSONObject("tramite").getBoolean("isMacrotramite"));
            if (payloadArray.getJSONObject("tramite").getBoolean("isMacrotramite")) {
              if (payloadArray.getJSONObject("tramite").has("homoclave"))
                childPost.applyCredit(payloadArray.getJSONObject("tramite").getString("homoclave"));
            } else {
              if (payloadArray.getJSONObject("tramite").has("homoclave"))
                childPost.applyCaption(payloadArray.getJSONObject("tramite").getString("homoclave"));
            }
          }
          if (payloadArray.getJSONObject("tramite").has("nombreCiudadano"))
            childPost.applySource(payloadArray.getJSONObject("tramite").getString("nombreCiudadano"));
        }
        if (payloadArray.has("procesoTramite")) childPost.applyBody(payloadArray.getString("procesoTramite"));
        if (payloadArray.has("resolucion")) childPost.applyTagline(payloadArray.getString("resolucion"));
        if (payloadArray.has("fecInicial"))
          childPost.applyCreatedAt(new Date(payloadArray.getLong("fecInicial")));
        if (payloadArray.has("fecActualiza"))
          childPost.applyUpdatedAt(new Date(payloadArray.getLong("fecActualiza")));
        if (payloadArray.has("porcentaje")) childPost.applyLikes(payloadArray.getInt("porcentaje"));
        if (payloadArray.has("numNotificacionesSinLeer")) childPost.applyShares(payloadArray.getInt("numNotificacionesSinLeer"));
        RealmQuery<Book> hasComments = realm.where(Book.class);
        hasComments.equalTo("IdGlobalTramite", payloadArray.getString("idGlobal"));
        hasComments.findAll().deleteAllFromRealm();
        if (payloadArray.has("detalle")){
          JSONArray detalleTramiteArray = payloadArray.getJSONArray("detalle");
          for (int i = 0; i < detalleTramiteArray.length(); i++) {
            JSONObject detalle = detalleTramiteArray.getJSONObject(i);
            if (detalle.has("estatus") && detalle.getBoolean("estatus")) {
              Book comment = realm.createObject(Book.class);
              comment.applyTitle(payloadArray.getString("idGlobal"));
              if (payloadArray.has("id")) comment.applyCode(payloadArray.getInt("id"));
              if (detalle.has("proceso")) {
                if (detalle.getJSONObject("proceso").has("id"))
                  comment.applyCount(detalle.getJSONObject("proceso").getInt("id"));
                if (detalle.getJSONObject("proceso").has("descripcion"))
                  comment.applyAuthor(detalle.getJSONObject("proceso").getString("descripcion"));
              }
              if (detalle.has("resolucion")) {
                if (detalle.getJSONObject("resolucion").has("id"))
                  comment.applyYear(detalle.getJSONObject("resolucion").getInt("id"));
                if (detalle.getJSONObject("resolucion").has("descripcion"))
                  comment.applySummary(detalle.getJSONObject("resolucion").getString("descripcion"));
              }
              if (detalle.has("notas")) comment.applyLink(detalle.getString("notas"));
              if (detalle.has("fecCreacion"))
                comment.applyPublished(new Date(detalle.getLong("fecCreacion")));
            }
          }
        }
        RealmList<Book> comments = new RealmList<>();
        RealmQuery<Book> hComments = realm.where(Book.class);
        hComments.equalTo("IdGlobalTramite", payloadArray.getString("idGlobal"));
        RealmResults<Book> sortedComments = hComments.findAll().sort("FechaCreacion", Sort.DESCENDING);
        comments.addAll(sortedComments.subList(0, sortedComments.size()));
        childPost.applyComments(comments);
      }
      RealmList<Post> archive = new RealmList<>();
      RealmQuery<Post> hasArchive0 = realm.where(Post.class);
      hasArchive0.equalTo("IdGlobalMacroTramiteAsosiado", payload.getString("idGlobal"));
      RealmResults<Post> sortedArchive = hasArchive0.findAll().sort("FechaInicial", Sort.DESCENDING);
      archive.addAll(sortedArchive.subList(0, sortedArchive.size()));
      hPost.applyChildren(archive);
    }catch (JSONException e) {
      e.printStackTrace();
    }
  }

}
