/*
 * Carries one request's header data as a mutable, serializable bean. Every field is private and is
 * read and written only through its own getter and setter, with no validation, conversion or
 * cross-field logic. The class imposes no call order: callers fill it through the setters and read
 * it back through the getters. Primitive fields start at 0 or false, while String, Date and
 * Integer fields start at null until set, so readers must handle unset values. Equality and
 * hashing are inherited from Object, so two instances holding the same values are not equal.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a String, Date, Integer or primitive, and Java can serialize all of these, so the
 * whole header round-trips through object serialization.
 */
public class EncabezadoVO implements Serializable {
	/**
	 * The ID is fixed at 1, so adding or removing a field does not change it. When an older stream
	 * is read, fields missing from it keep their default values, and fields in the stream that are
	 * no longer declared are ignored.
	 */
	private static final long serialVersionUID = 1L;
    
    private String numOperador;
    private int cveProducto;
    /**
     * Boxed, unlike cveProducto, so it reads null until set, whereas the int cveProducto reads 0.
     */
    private Integer cvePersona;    
    private String cveTipoCredito;
    private String cveUnidadMonetaria;
    /**
     * The amount is kept as text exactly as given; nothing here parses or checks it, so any
     * numeric use needs parsing by whoever reads it.
     */
    private String importeContrato;
    private String numCuenta;
    /**
     * This int return code is separate from the String fields cveRetornoCons and claveRetorno;
     * setting one never updates the others.
     */
    private int cveRetorno;
    /**
     * Date fields store and return the caller's own Date object, not a copy, so changing that
     * object afterwards also changes what this header holds.
     */
    private Date fechaEjecucion;
    private String indicadorFirma;
    private String tipoNegocio;
    private String tipoMedioConsulta;
    /**
     * Stored exactly as given; nothing here checks the sign or range of this or tiempoBusqueda.
     */
    private long tiempoBusqIlytics;
    private String idTarifa;
    private String listaPrecios;
    private long tiempoBusqueda;
    private int tipoAuditoria;
    private int tipoPersonaConsulta;
    private String tipoProducto;
    private String tipoProductoSolicitud;
    private String cveTipoContrato;
    
    
    private String versionEsquema;
    private String cveRetornoCons;
    private String conFolio;
    private Date fechaConsulta;
    /**
     * Kept as an int rather than a boolean, so any value, not just 0 and 1, passes through
     * unchanged.
     */
    private int hizoHit;
    private int subproducto;
    
    
    private String numeroReferencia; //Referencia ingresada por el usuario.
    private String claveUsuario; //Clave de acceso al sistema de un usuario.
    /**
     * Not transient, so it is written out along with every other field whenever an instance is
     * serialized.
     */
    private String contrasenna; //Contraseña de acceso al sistema de un usuario.
    private String tipoConsulta; //Tipo de consulta. Ejemplo: Optima
    private String idioma; //Idioma
    private String tipoSalida; //Tipo de salida. Ejemplo: XML
    /**
     * The identifier and its accessors contain a non-ASCII letter, so the source must be compiled
     * with the encoding it was saved in. The value itself is text, not a number.
     */
    private String tamañoBloque; //Tamaño del bloque personalizado. Ejemplo: 4
    private String claveRetorno;
    
    private String numeroFirma;
	private String claveOtorganteXML;
    private String numeroSolicitud;
	private String numeroOtorgante;
    
    /**
     * Its accessors drop the s prefix (getNombreServer, setNombreServer), so code that works by
     * accessor name sees NombreServer, not sNombreServer.
     */
    private String sNombreServer;
    
    /**
     * Read through getINTL12 and written through setINTL12 rather than an is-prefixed getter; it
     * is false until set.
     */
    private boolean bisINTL12;
    /**
     * Its accessors keep the lowercase s (getsFormatoConsulta), unlike those of sNombreServer;
     * sHitSICS follows the same pattern.
     */
    private String sFormatoConsulta;
    private String sHitSICS;
    
    private int hhNpers;
    private int hhDomfol;
    
    private String matchIlytics;
    
//  Identificador de version de XML
    private String versionXML;
    
    // variable para saber si se debe generar la llamada a TU para obtener el folio de operador
    private int nConFolioTu;
    
    
	public String getNumeroOtorgante() {
		return numeroOtorgante;
	}
	public void setNumeroOtorgante(String numeroOtorgante) {
		this.numeroOtorgante = numeroOtorgante;
	}
	public String getNumOperador() {
		return numOperador;
	}
	public void setNumOperador(String numOperador) {
		this.numOperador = numOperador;
	}
	public int getCveProducto() {
		return cveProducto;
	}
	public void setCveProducto(int cveProducto) {
		this.cveProducto = cveProducto;
	}
	public String getCveTipoCredito() {
		return cveTipoCredito;
	}
	public void setCveTipoCredito(String cveTipoCredito) {
		this.cveTipoCredito = cveTipoCredito;
	}
	public String getImporteContrato() {
		return importeContrato;
	}
	public void setImporteContrato(String importeContrato) {
		this.importeContrato = importeContrato;
	}
	public String getNumCuenta() {
		return numCuenta;
	}
	public void setNumCuenta(String numCuenta) {
		this.numCuenta = numCuenta;
	}
	public int getCveRetorno() {
		return cveRetorno;
	}
	public void setCveRetorno(int cveRetorno) {
		this.cveRetorno = cveRetorno;
	}
	public Date getFechaEjecucion() {
		return fechaEjecucion;
	}
	public void setFechaEjecucion(Date fechaEjecucion) {
		this.fechaEjecucion = fechaEjecucion;
	}
	public String getIndicadorFirma() {
		return indicadorFirma;
	}
	public void setIndicadorFirma(String indicadorFirma) {
		this.indicadorFirma = indicadorFirma;
	}
	public String getTipoNegocio() {
		return tipoNegocio;
	}
	public void setTipoNegocio(String tipoNegocio) {
		this.tipoNegocio = tipoNegocio;
	}
	public String getTipoMedioConsulta() {
		return tipoMedioConsulta;
	}
	public void setTipoMedioConsulta(String tipoMedioConsulta) {
		this.tipoMedioConsulta = tipoMedioConsulta;
	}
	public long getTiempoBusqIlytics() {
		return tiempoBusqIlytics;
	}
	public void setTiempoBusqIlytics(long tiempoBusqIlytics) {
		this.tiempoBusqIlytics = tiempoBusqIlytics;
	}
	public String getIdTarifa() {
		return idTarifa;
	}
	public void setIdTarifa(String idTarifa) {
		this.idTarifa = idTarifa;
	}
	public String getListaPrecios() {
		return listaPrecios;
	}
	public void setListaPrecios(String listaPrecios) {
		this.listaPrecios = listaPrecios;
	}
	public int getTipoAuditoria() {
		return tipoAuditoria;
	}
	public void setTipoAuditoria(int tipoAuditoria) {
		this.tipoAuditoria = tipoAuditoria;
	}
	public String getTipoProducto() {
		return tipoProducto;
	}
	public void setTipoProducto(String tipoProducto) {
		this.tipoProducto = tipoProducto;
	}
	public String getCveTipoContrato() {
		return cveTipoContrato;
	}
	public void setCveTipoContrato(String cveTipoContrato) {
		this.cveTipoContrato = cveTipoContrato;
	}
	public String getVersionEsquema() {
		return versionEsquema;
	}
	public void setVersionEsquema(String versionEsquema) {
		this.versionEsquema = versionEsquema;
	}
	public String getCveRetornoCons() {
		return cveRetornoCons;
	}
	public void setCveRetornoCons(String cveRetornoCons) {
		this.cveRetornoCons = cveRetornoCons;
	}
	public String getConFolio() {
		return conFolio;
	}
	public void setConFolio(String conFolio) {
		this.conFolio = conFolio;
	}
	public Date getFechaConsulta() {
		return fechaConsulta;
	}
	public void setFechaConsulta(Date fechaConsulta) {
		this.fechaConsulta = fechaConsulta;
	}
	public int getHizoHit() {
		return hizoHit;
	}
	public void setHizoHit(int hizoHit) {
		this.hizoHit = hizoHit;
	}
	public int getSubproducto() {
		return subproducto;
	}
	public void setSubproducto(int subproducto) {
		this.subproducto = subproducto;
	}
	public String getCveUnidadMonetaria() {
		return cveUnidadMonetaria;
	}
	public void setCveUnidadMonetaria(String cveUnidadMonetaria) {
		this.cveUnidadMonetaria = cveUnidadMonetaria;
	}
	public long getTiempoBusqueda() {
		return tiempoBusqueda;
	}
	public void setTiempoBusqueda(long tiempoBusqueda) {
		this.tiempoBusqueda = tiempoBusqueda;
	}
	public int getTipoPersonaConsulta() {
		return tipoPersonaConsulta;
	}
	public void setTipoPersonaConsulta(int tipoPersonaConsulta) {
		this.tipoPersonaConsulta = tipoPersonaConsulta;
	}
	public String getNumeroReferencia() {
		return numeroReferencia;
	}
	public void setNumeroReferencia(String numeroReferencia) {
		this.numeroReferencia = numeroReferencia;
	}
	public String getClaveUsuario() {
		return claveUsuario;
	}
	public void setClaveUsuario(String claveUsuario) {
		this.claveUsuario = claveUsuario;
	}
	public String getContrasenna() {
		return contrasenna;
	}
	public void setContrasenna(String contrasenna) {
		this.contrasenna = contrasenna;
	}
	public String getTipoConsulta() {
		return tipoConsulta;
	}
	public void setTipoConsulta(String tipoConsulta) {
		this.tipoConsulta = tipoConsulta;
	}
	public String getIdioma() {
		return idioma;
	}
	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}
	public String getTipoSalida() {
		return tipoSalida;
	}
	public void setTipoSalida(String tipoSalida) {
		this.tipoSalida = tipoSalida;
	}
	public String getTamañoBloque() {
		return tamañoBloque;
	}
	public void setTamañoBloque(String tamañoBloque) {
		this.tamañoBloque = tamañoBloque;
	}
	public String getClaveRetorno() {
		return claveRetorno;
	}
	public void setClaveRetorno(String claveRetorno) {
		this.claveRetorno = claveRetorno;
	}
	/**
	 * Returns null if never set; unboxing the result into an int at the call site then throws
	 * NullPointerException.
	 */
	public Integer getCvePersona() {
		return cvePersona;
	}
	public void setCvePersona(Integer cvePersona) {
		this.cvePersona = cvePersona;
	}
	public String getNumeroFirma() {
		return numeroFirma;
	}
	public void setNumeroFirma(String numeroFirma) {
		this.numeroFirma = numeroFirma;
	}
	public String getClaveOtorganteXML() {
		return claveOtorganteXML;
	}
	public void setClaveOtorganteXML(String claveOtorganteXML) {
		this.claveOtorganteXML = claveOtorganteXML;
	}
	public String getNumeroSolicitud() {
		return numeroSolicitud;
	}
	public void setNumeroSolicitud(String numeroSolicitud) {
		this.numeroSolicitud = numeroSolicitud;
	}
	public String getMatchIlytics() {
		return matchIlytics;
	}
	public void setMatchIlytics(String matchIlytics) {
		this.matchIlytics = matchIlytics;
	}
	
	/**
	 * @return the sNombreServer
	 */
	public String getNombreServer() {
		return sNombreServer;
	}
	/**
	 * @param sNombreServer the sNombreServer to set
	 */
	public void setNombreServer(String sNombreServer) {
		this.sNombreServer = sNombreServer;
	}
	/**
	 * @param bisINTL12 the bisINTL12 to set
	 */
	public void setINTL12(boolean bisINTL12) {
		this.bisINTL12 = bisINTL12;
	}
	/**
	 * @return the bisINTL12
	 */
	public boolean getINTL12() {
		// A boolean getter named with get rather than is; it returns false until setINTL12 is
		// called.
		return bisINTL12;
	}
	/**
	 * @return the sFormatoConsulta
	 */
	public String getsFormatoConsulta() {
		return sFormatoConsulta;
	}
	/**
	 * @param sFormatoConsulta the sFormatoConsulta to set
	 */
	public void setsFormatoConsulta(String sFormatoConsulta) {
		this.sFormatoConsulta = sFormatoConsulta;
	}
	/**
	 * @return the sHitSICS
	 */
	public String getsHitSICS() {
		return sHitSICS;
	}
	/**
	 * @param sHitSICS the sHitSICS to set
	 */
	public void setsHitSICS(String sHitSICS) {
		this.sHitSICS = sHitSICS;
	}
	public int getHhNpers() {
		return hhNpers;
	}
	public void setHhNpers(int hhNpers) {
		this.hhNpers = hhNpers;
	}
	public int getHhDomfol() {
		return hhDomfol;
	}
	public void setHhDomfol(int hhDomfol) {
		this.hhDomfol = hhDomfol;
	}
	public String getVersionXML() {
		return versionXML;
	}
	public void setVersionXML(String versionXML) {
		this.versionXML = versionXML;
	}
	public String getTipoProductoSolicitud() {
		return tipoProductoSolicitud;
	}
	public void setTipoProductoSolicitud(String tipoProductoSolicitud) {
		this.tipoProductoSolicitud = tipoProductoSolicitud;
	}
	/**
	 * The text after get keeps the field's leading lowercase n, so accessor-based names come out
	 * as nConFolioTu.
	 */
	public int getnConFolioTu() {
		return nConFolioTu;
	}
	public void setnConFolioTu(int nConFolioTu) {
		this.nConFolioTu = nConFolioTu;
	}
	 
}
