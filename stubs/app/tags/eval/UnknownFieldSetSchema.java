// Stand-in for protobuf-lite's UnknownFieldSetLiteSchema (shaded in Play services): the merger for
// UnknownFieldSet; the type only.
package app.tags.eval;

public abstract class UnknownFieldSetSchema extends UnknownFieldMerger<UnknownFieldSet, UnknownFieldSet> {
}
