package app.callbacks;

public interface MarkerListener {
}
