/*
 * Holds one account's data as private fields, each behind a getter and setter with no logic
 * between them. Every setter stores its argument, and every getter returns what is stored. Nothing
 * ties one field to another, so fields can be filled in any order and read back later. Until set,
 * fields keep Java defaults: null for text, dates, the boxed amounts and can; zero for the ints;
 * false for the two flags.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * One credit account of a report: grantor, account number and type, dates, balances, payment
 * history and, for the second bureau, its own codes (the BC fields and the XML forms of the payment
 * history). Amounts are boxed, so null means "not reported"; their setters take a long.
 */
public class CuentaVO implements Serializable {

	/**
	 * The fixed serialVersionUID keeps the stream's class check passing after compatible changes
	 * such as adding a field. Serializing an account also writes the object held in can, so that
	 * object's class must be Serializable too, or writeObject throws NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every String field keeps the text exactly as the setter received it; this class never trims,
	 * pads or checks any of them.
	 */
	private String claveOtorgante;
	private String nombreOtorgante;
	private String numTelOtorgante;
	private String noCuenta;
	private String ctaActual;
	private String tipoCta;
	private String cveContrato;
	private String cveTipoResp;
	private String claveUnidadMonetaria;
	private String frecPagos;
	/**
	 * importeCredito and pagoActual are text, not the boxed Long amounts further down, so the Long
	 * null/zero rules below do not apply to them; they are null only when never set.
	 */
	private String importeCredito;
	private String pagoActual;
	private String formaPagos;
	private String formaPagoHist;
	private String histPagos;
	private String garantia;
	private String modoReportar;
	private String cveobservacion;
	private String cvePrevencion;
	private String cveOrigen;
	private String tipoNegocio;
	private String identificadorCredito;
	private String cveSegmento;
	/**
	 * Each Date field keeps the caller's Date object by reference, so changing that object after
	 * the setter runs also changes what the getter returns.
	 */
	private Date fechaApertura;
	private Date fechaUltimoPago;
	private Date fechaUltimaCompra;
	private Date fechaCierreCta;
	private Date fechaRep;
	private Date fechaUltCeros;
	private Date fechaPeorAtraso;
	private Date fechaRecHistPago;
	private Date fechaAntiguaHistPago;
	private Date fechaInicioFin;
	private Date fechaActualizacion;
	/**
	 * Each Long amount stays null until its setter runs. The setter takes a primitive long, so it
	 * can never put the field back to null. For example, setSaldoActual(0) makes getSaldoActual
	 * return 0, not null, which reads as "reported as zero".
	 */
	private Long valorActivo;
	private Long numPagos;
	private Long montoPagar;
	private Long creditoMaximo;
	private Long saldoActual;
	private Long limiteCredito;
	private Long saldoVencido;
	private Long numPagosVencidos;
	private Long totalPagoRep;
	private Long saldoVencPeorAtraso;
	private Long montoUltPago;
	/**
	 * These int fields default to 0 and cannot be null, so a value that was never set reads the
	 * same as a reported zero.
	 */
	private int peorAtraso;
	private int peorAtrasoXML;
	private int regImpugnado;
	private int totalPagosCalificados2;
	private int totalPagosCalificados3;
	private int totalPagosCalificados4;
	private int totalPagosCalificados5;
	/**
	 * These BC fields are separate from tipoCta, cveContrato, cveTipoResp and frecPagos. Nothing
	 * here copies or converts between the two sets, so each field must be set on its own.
	 */
	private String tipoCtaBC;
	private String tipoContratoBC;
	private String tipoResCtaBC;
	private String frecPagosBC;
	/**
	 * The XML and history strings are stored verbatim; no parsing, escaping or length check
	 * happens in this class.
	 */
	private String sMOPXML;
	private String sHistoricoXML;
	private String sHistoricoPHH;
	private String sHPXml;
	private String sIdCuenta;
	private String sOtorganteScore;
	/**
	 * can is kept by reference: setCan stores the given instance and getCan returns that same
	 * instance.
	 */
	private CANVO can;
	/**
	 * Both flags start as false, and nothing in this class reads or derives them, so only their
	 * setters change them.
	 */
	private boolean addCuenta;
	private boolean addToCtas;

	public String getClaveOtorgante() {
		return claveOtorgante;
	}

	public void setClaveOtorgante(String claveOtorgante) {
		this.claveOtorgante = claveOtorgante;
	}

	public String getNombreOtorgante() {
		return nombreOtorgante;
	}

	public void setNombreOtorgante(String nombreOtorgante) {
		this.nombreOtorgante = nombreOtorgante;
	}

	public String getNumTelOtorgante() {
		return numTelOtorgante;
	}

	public void setNumTelOtorgante(String numTelOtorgante) {
		this.numTelOtorgante = numTelOtorgante;
	}

	public String getNoCuenta() {
		return noCuenta;
	}

	public void setNoCuenta(String noCuenta) {
		this.noCuenta = noCuenta;
	}

	public String getCtaActual() {
		return ctaActual;
	}

	public void setCtaActual(String ctaActual) {
		this.ctaActual = ctaActual;
	}

	public String getTipoCta() {
		return tipoCta;
	}

	public void setTipoCta(String tipoCta) {
		this.tipoCta = tipoCta;
	}

	public String getCveContrato() {
		return cveContrato;
	}

	public void setCveContrato(String cveContrato) {
		this.cveContrato = cveContrato;
	}

	public String getCveTipoResp() {
		return cveTipoResp;
	}

	public void setCveTipoResp(String cveTipoResp) {
		this.cveTipoResp = cveTipoResp;
	}

	public String getClaveUnidadMonetaria() {
		return claveUnidadMonetaria;
	}

	public void setClaveUnidadMonetaria(String claveUnidadMonetaria) {
		this.claveUnidadMonetaria = claveUnidadMonetaria;
	}

	public String getFrecPagos() {
		return frecPagos;
	}

	public void setFrecPagos(String frecPagos) {
		this.frecPagos = frecPagos;
	}

	public String getImporteCredito() {
		return importeCredito;
	}

	public void setImporteCredito(String importeCredito) {
		this.importeCredito = importeCredito;
	}

	public String getPagoActual() {
		return pagoActual;
	}

	public void setPagoActual(String pagoActual) {
		this.pagoActual = pagoActual;
	}

	public String getFormaPagos() {
		return formaPagos;
	}

	public void setFormaPagos(String formaPagos) {
		this.formaPagos = formaPagos;
	}

	public String getFormaPagoHist() {
		return formaPagoHist;
	}

	public void setFormaPagoHist(String formaPagoHist) {
		this.formaPagoHist = formaPagoHist;
	}

	public String getHistPagos() {
		return histPagos;
	}

	public void setHistPagos(String histPagos) {
		this.histPagos = histPagos;
	}

	public String getGarantia() {
		return garantia;
	}

	public void setGarantia(String garantia) {
		this.garantia = garantia;
	}

	public String getModoReportar() {
		return modoReportar;
	}

	public void setModoReportar(String modoReportar) {
		this.modoReportar = modoReportar;
	}

	public String getCveobservacion() {
		return cveobservacion;
	}

	public void setCveobservacion(String cveobservacion) {
		this.cveobservacion = cveobservacion;
	}

	public String getCvePrevencion() {
		return cvePrevencion;
	}

	public void setCvePrevencion(String cvePrevencion) {
		this.cvePrevencion = cvePrevencion;
	}

	public String getCveOrigen() {
		return cveOrigen;
	}

	public void setCveOrigen(String cveOrigen) {
		this.cveOrigen = cveOrigen;
	}

	public String getTipoNegocio() {
		return tipoNegocio;
	}

	public void setTipoNegocio(String tipoNegocio) {
		this.tipoNegocio = tipoNegocio;
	}

	public String getIdentificadorCredito() {
		return identificadorCredito;
	}

	public void setIdentificadorCredito(String identificadorCredito) {
		this.identificadorCredito = identificadorCredito;
	}

	public String getCveSegmento() {
		return cveSegmento;
	}

	public void setCveSegmento(String cveSegmento) {
		this.cveSegmento = cveSegmento;
	}

	public Date getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(Date fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public Date getFechaUltimoPago() {
		return fechaUltimoPago;
	}

	public void setFechaUltimoPago(Date fechaUltimoPago) {
		this.fechaUltimoPago = fechaUltimoPago;
	}

	public Date getFechaUltimaCompra() {
		return fechaUltimaCompra;
	}

	public void setFechaUltimaCompra(Date fechaUltimaCompra) {
		this.fechaUltimaCompra = fechaUltimaCompra;
	}

	public Date getFechaCierreCta() {
		return fechaCierreCta;
	}

	public void setFechaCierreCta(Date fechaCierreCta) {
		this.fechaCierreCta = fechaCierreCta;
	}

	public Date getFechaRep() {
		return fechaRep;
	}

	public void setFechaRep(Date fechaRep) {
		this.fechaRep = fechaRep;
	}

	public Date getFechaUltCeros() {
		return fechaUltCeros;
	}

	public void setFechaUltCeros(Date fechaUltCeros) {
		this.fechaUltCeros = fechaUltCeros;
	}

	public Date getFechaPeorAtraso() {
		return fechaPeorAtraso;
	}

	public void setFechaPeorAtraso(Date fechaPeorAtraso) {
		this.fechaPeorAtraso = fechaPeorAtraso;
	}

	public Date getFechaRecHistPago() {
		return fechaRecHistPago;
	}

	public void setFechaRecHistPago(Date fechaRecHistPago) {
		this.fechaRecHistPago = fechaRecHistPago;
	}

	public Date getFechaAntiguaHistPago() {
		return fechaAntiguaHistPago;
	}

	public void setFechaAntiguaHistPago(Date fechaAntiguaHistPago) {
		this.fechaAntiguaHistPago = fechaAntiguaHistPago;
	}

	public Date getFechaInicioFin() {
		return fechaInicioFin;
	}

	public void setFechaInicioFin(Date fechaInicioFin) {
		this.fechaInicioFin = fechaInicioFin;
	}

	public Date getFechaActualizacion() {
		return fechaActualizacion;
	}

	public void setFechaActualizacion(Date fechaActualizacion) {
		this.fechaActualizacion = fechaActualizacion;
	}

	/**
	 * Returns null until setValorActivo has run. Assigning that null to a primitive long unboxes
	 * it and throws NullPointerException, so check for null first.
	 */
	public Long getValorActivo() {
		return valorActivo;
	}

	/**
	 * Autoboxes the long into the Long field. After this call getValorActivo never returns null
	 * again, because no setter accepts null.
	 */
	public void setValorActivo(long valorActivo) {
		this.valorActivo = valorActivo;
	}

	/**
	 * Same null-until-set rule as getValorActivo, here for the count of payments.
	 */
	public Long getNumPagos() {
		return numPagos;
	}

	/**
	 * Any long is stored as given, including zero or a negative number; there is no range check.
	 */
	public void setNumPagos(long numPagos) {
		this.numPagos = numPagos;
	}

	public Long getMontoPagar() {
		return montoPagar;
	}

	public void setMontoPagar(long montoPagar) {
		this.montoPagar = montoPagar;
	}

	public Long getCreditoMaximo() {
		return creditoMaximo;
	}

	public void setCreditoMaximo(long creditoMaximo) {
		this.creditoMaximo = creditoMaximo;
	}

	public Long getSaldoActual() {
		return saldoActual;
	}

	public void setSaldoActual(long saldoActual) {
		this.saldoActual = saldoActual;
	}

	public Long getLimiteCredito() {
		return limiteCredito;
	}

	public void setLimiteCredito(long limiteCredito) {
		this.limiteCredito = limiteCredito;
	}

	public Long getSaldoVencido() {
		return saldoVencido;
	}

	public void setSaldoVencido(long saldoVencido) {
		this.saldoVencido = saldoVencido;
	}

	/**
	 * Returns null when never set. A count of zero arrives only through setNumPagosVencidos(0).
	 */
	public Long getNumPagosVencidos() {
		return numPagosVencidos;
	}

	public void setNumPagosVencidos(long numPagosVencidos) {
		this.numPagosVencidos = numPagosVencidos;
	}

	public Long getTotalPagoRep() {
		return totalPagoRep;
	}

	public void setTotalPagoRep(long totalPagoRep) {
		this.totalPagoRep = totalPagoRep;
	}

	public Long getSaldoVencPeorAtraso() {
		return saldoVencPeorAtraso;
	}

	public void setSaldoVencPeorAtraso(long saldoVencPeorAtraso) {
		this.saldoVencPeorAtraso = saldoVencPeorAtraso;
	}

	/**
	 * Null until setMontoUltPago runs; after that, it always holds the last long passed in.
	 */
	public Long getMontoUltPago() {
		return montoUltPago;
	}

	public void setMontoUltPago(long montoUltPago) {
		this.montoUltPago = montoUltPago;
	}

	/**
	 * Returns 0 both when the value was never set and when it was set to zero.
	 */
	public int getPeorAtraso() {
		return peorAtraso;
	}

	/**
	 * No range check is made; any int, negative included, is stored.
	 */
	public void setPeorAtraso(int peorAtraso) {
		this.peorAtraso = peorAtraso;
	}

	public int getPeorAtrasoXML() {
		return peorAtrasoXML;
	}

	public void setPeorAtrasoXML(int peorAtrasoXML) {
		this.peorAtrasoXML = peorAtrasoXML;
	}

	public int getRegImpugnado() {
		return regImpugnado;
	}

	public void setRegImpugnado(int regImpugnado) {
		this.regImpugnado = regImpugnado;
	}

	/**
	 * Each of the four totals defaults to 0 and is set on its own; none is computed from the
	 * others or from histPagos.
	 */
	public int getTotalPagosCalificados2() {
		return totalPagosCalificados2;
	}

	public void setTotalPagosCalificados2(int totalPagosCalificados2) {
		this.totalPagosCalificados2 = totalPagosCalificados2;
	}

	public int getTotalPagosCalificados3() {
		return totalPagosCalificados3;
	}

	public void setTotalPagosCalificados3(int totalPagosCalificados3) {
		this.totalPagosCalificados3 = totalPagosCalificados3;
	}

	public int getTotalPagosCalificados4() {
		return totalPagosCalificados4;
	}

	public void setTotalPagosCalificados4(int totalPagosCalificados4) {
		this.totalPagosCalificados4 = totalPagosCalificados4;
	}

	public int getTotalPagosCalificados5() {
		return totalPagosCalificados5;
	}

	public void setTotalPagosCalificados5(int totalPagosCalificados5) {
		this.totalPagosCalificados5 = totalPagosCalificados5;
	}

	/**
	 * The BC code is returned as stored; getTipoCta is not consulted as a fallback when this is
	 * null.
	 */
	public String getTipoCtaBC() {
		return tipoCtaBC;
	}

	public void setTipoCtaBC(String tipoCtaBC) {
		this.tipoCtaBC = tipoCtaBC;
	}

	public String getTipoContratoBC() {
		return tipoContratoBC;
	}

	public void setTipoContratoBC(String tipoContratoBC) {
		this.tipoContratoBC = tipoContratoBC;
	}

	public String getTipoResCtaBC() {
		return tipoResCtaBC;
	}

	public void setTipoResCtaBC(String tipoResCtaBC) {
		this.tipoResCtaBC = tipoResCtaBC;
	}

	public String getFrecPagosBC() {
		return frecPagosBC;
	}

	public void setFrecPagosBC(String frecPagosBC) {
		this.frecPagosBC = frecPagosBC;
	}

	/**
	 * The getter keeps the field's lower-case s after get, so JavaBeans introspection sees it as
	 * the property sMOPXML, matching the field name.
	 */
	public String getsMOPXML() {
		return sMOPXML;
	}

	public void setsMOPXML(String sMOPXML) {
		this.sMOPXML = sMOPXML;
	}

	public String getsHistoricoXML() {
		return sHistoricoXML;
	}

	public void setsHistoricoXML(String sHistoricoXML) {
		this.sHistoricoXML = sHistoricoXML;
	}

	public String getsHistoricoPHH() {
		return sHistoricoPHH;
	}

	public void setsHistoricoPHH(String sHistoricoPHH) {
		this.sHistoricoPHH = sHistoricoPHH;
	}

	/**
	 * Same naming pattern as getsMOPXML: introspection exposes it as the property sHPXml.
	 */
	public String getsHPXml() {
		return sHPXml;
	}

	public void setsHPXml(String sHPXml) {
		this.sHPXml = sHPXml;
	}

	public String getsIdCuenta() {
		return sIdCuenta;
	}

	/**
	 * Stores the text as given; nothing checks it against noCuenta or any other field.
	 */
	public void setsIdCuenta(String sIdCuenta) {
		this.sIdCuenta = sIdCuenta;
	}

	public String getsOtorganteScore() {
		return sOtorganteScore;
	}

	public void setsOtorganteScore(String sOtorganteScore) {
		this.sOtorganteScore = sOtorganteScore;
	}

	/**
	 * Returns the same CANVO instance that was passed to setCan, or null if setCan never ran.
	 */
	public CANVO getCan() {
		return can;
	}

	/**
	 * Accepts null, so unlike the Long setters this one can clear the reference again.
	 */
	public void setCan(CANVO can) {
		this.can = can;
	}

	/**
	 * The is prefix lets introspection expose this as the boolean property addCuenta.
	 */
	public boolean isAddCuenta() {
		return addCuenta;
	}

	public void setAddCuenta(boolean addCuenta) {
		this.addCuenta = addCuenta;
	}

	public boolean isAddToCtas() {
		return addToCtas;
	}

	public void setAddToCtas(boolean addToCtas) {
		this.addToCtas = addToCtas;
	}
}
