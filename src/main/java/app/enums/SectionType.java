/*
 * Section kinds that select branches in the Realm sync transactions; MUNICIPIOS_LOCALIDADES
 * matches none there.
 */
package app.enums;

public enum SectionType {
    CATEGORIAS,
    HECHOS_VITALES,
    DEPENDENCIAS,
    MUNICIPIOS_LOCALIDADES,
}
