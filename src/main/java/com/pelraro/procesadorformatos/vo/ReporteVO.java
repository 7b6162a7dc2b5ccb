package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Flat holder for one report row. No setter validates, converts or copies its argument, and
 * getters return the stored value as is.
 */
public class ReporteVO implements Serializable
{
 /**
  * Fixed at 1 so serialized forms stay compatible across field changes. Changing it makes
  * instances serialized earlier unreadable.
  */
 private static final long serialVersionUID = 1L;

 private String tipoCtaDesc;
 private String tipoCtaCve;
 private String tipoRespDesc;
 private String tipoOtorDesc;
 private String numCta;
 /**
  * numPagos is a primitive long, while numPagosVenc is a Long. When never set, the first reads 0
  * and the second reads null.
  */
 private long numPagos; 
 /**
  * All Date fields are mutable and stored by reference. A getter hands out the same instance, so
  * changing that Date changes this object.
  */
 private Date fechaAct;
 private Date fechaApertCta;
 private Date fechaCierreCta;
 private Date fechaUltCompra;
 private Date fechaUltPago;
 /**
  * Amount fields are Long wrappers and may be null. Unboxing one, in arithmetic or in a comparison
  * with a primitive, throws NullPointerException when it is null.
  */
 private Long limiteCred;
 private Long saldoAct;
 private Long saldoVenc;
 private Long montoPagar;
 /**
  * estatus, peorAtraso and situacionCred are primitive ints, so an unset value reads 0 and looks
  * the same as a real 0.
  */
 private int estatus;
 private String obs;
 private Long valActCred;
 private Long numPagosVenc;
 private int peorAtraso;   
 private Date fechaPeorAtraso;
 private Long saldoVencPeorAtraso;
 private String numAdquiriente;
 private int situacionCred;
 private Date fechaAdquisicion;    
 private String motivoSuspAct;
 private String descUnidadMonet;
 private String descFrecPago;
 private String razonSocial;
 private String numOtor;
 private String nombCortoOtor;
 private String nombOtorCredPadre;
 private String numOtorPadre;
 private String descTipoContra;
 private String cveTipoContra;
 private String tipoNegocio;
 private String descTipoNegocio;
 private String descTipoObs;
 private Date fechaUltCeros;
 private String garantia;
 private String unidadMonetDesc;
 private String comportamientoHistorico;
 private Long montoMax;
 private String mopActCred;
 private String cveTipoObs;
 private String cveTipoResp;
 private String cveUnidadMonet;
 private String cveFrecPago;
 private String declaraPersona;
 private String formaPagoHistorica;
 private String pagoActual;
 private String historicoPago;
 private String descParametro;
 /**
  * An Integer, so null is a possible value, unlike the primitive ints above.
  */
 private Integer cvePersona;
 private Date fechaProcesoCte;
 private String cveSegmento;

 /**
  * The accessors for these s-prefixed fields are named getsX and setsX, keeping the lowercase s.
  */
 private String sIdCuenta;
 private String sNperscveHH;
 private String sFechaNacHH;
 private String sFechaDefHH;
 private String sHistoricoPHH;
 private String sHPXml;
 private String sHPIntl;
 private String sHPXmlComp;
 
 private String cveOrigen;
 private Date dcredfactCan;
 /**
  * An Integer, unlike estatus, so this status can be null when it is absent.
  */
 private Integer indEstatusCan;
 private Long numOrdenPreOrigenCan;
 private Long numOrdenPreActualCan;
 private Date fecAperturaCan;
 private Date fecCancelaCan;
 private String historicoCanMen;
 private Date fecAperturaCanAnt;
 private String historicoCanOt;
 private Long numLoteCargaCan;
 private Date fecAltaCan;
 private Long numLoteActCan;
 private Date fecActCan;
 private Date fechaRecienteHistoricoCan;
 
 /**
	 * @return the descParametro
	 */
	public String getDescParametro()
	{
		return descParametro;
	}
	/**
	 * @param descParametro the descParametro to set
	 */
	public void setDescParametro(String descParametro)
	{
		this.descParametro = descParametro;
	}
	/**
	 * @return the cveFrecPago
	 */
	public String getCveFrecPago()
	{
		return cveFrecPago;
	}
	/**
	 * @param cveFrecPago the cveFrecPago to set
	 */
	public void setCveFrecPago(String cveFrecPago)
	{
		this.cveFrecPago = cveFrecPago;
	}
	/**
	 * @return the tipoCtaDesc
	 */
	public String getTipoCtaDesc()
	{
		return tipoCtaDesc;
	}
	/**
	 * @param tipoCtaDesc the tipoCtaDesc to set
	 */
	public void setTipoCtaDesc(String tipoCtaDesc)
	{
		this.tipoCtaDesc = tipoCtaDesc;
	}
	/**
	 * @return the tipoCtaCve
	 */
	public String getTipoCtaCve()
	{
		return tipoCtaCve;
	}
	/**
	 * @param tipoCtaCve the tipoCtaCve to set
	 */
	public void setTipoCtaCve(String tipoCtaCve)
	{
		this.tipoCtaCve = tipoCtaCve;
	}
	/**
	 * @param cveTipoResp the cveTipoResp to set
	 */
	public void setCveTipoResp(String cveTipoResp)
	{
		this.cveTipoResp = cveTipoResp;
	}
	/**
	 * @return the cveUnidadMonet
	 */
	public String getCveUnidadMonet()
	{
		return cveUnidadMonet;
	}
	/**
	 * @param cveUnidadMonet the cveUnidadMonet to set
	 */
	public void setCveUnidadMonet(String cveUnidadMonet)
	{
		this.cveUnidadMonet = cveUnidadMonet;
	}
	/**
	 * @return the tipoRespDesc
	 */
	public String getTipoRespDesc()
	{
		return tipoRespDesc;
	}
	/**
	 * @param tipoRespDesc the tipoRespDesc to set
	 */
	public void setTipoRespDesc(String tipoRespDesc)
	{
		this.tipoRespDesc = tipoRespDesc;
	}
	/**
	 * @return the tipoOtorDesc
	 */
	public String getTipoOtorDesc()
	{
		return tipoOtorDesc;
	}
	/**
	 * @param tipoOtorDesc the tipoOtorDesc to set
	 */
	public void setTipoOtorDesc(String tipoOtorDesc)
	{
		this.tipoOtorDesc = tipoOtorDesc;
	}
	/**
	 * @return the numCta
	 */
	public String getNumCta()
	{
		return numCta;
	}
	/**
	 * @param numCta the numCta to set
	 */
	public void setNumCta(String numCta)
	{
		this.numCta = numCta;
	}
	/**
	 * @return the numPagos
	 */
	public long getNumPagos()
	{
		return numPagos;
	}
	/**
	 * @param numPagos the numPagos to set
	 */
	public void setNumPagos(long numPagos)
	{
		this.numPagos = numPagos;
	}
	/**
	 * @return the fechaAct
	 */
	public Date getFechaAct()
	{
		return fechaAct;
	}
	/**
	 * @param fechaAct the fechaAct to set
	 */
	public void setFechaAct(Date fechaAct)
	{
		this.fechaAct = fechaAct;
	}
	/**
	 * @return the fechaApertCta
	 */
	public Date getFechaApertCta()
	{
		return fechaApertCta;
	}
	/**
	 * @param fechaApertCta the fechaApertCta to set
	 */
	public void setFechaApertCta(Date fechaApertCta)
	{
		this.fechaApertCta = fechaApertCta;
	}
	/**
	 * @return the fechaCierreCta
	 */
	public Date getFechaCierreCta()
	{
		return fechaCierreCta;
	}
	/**
	 * @param fechaCierreCta the fechaCierreCta to set
	 */
	public void setFechaCierreCta(Date fechaCierreCta)
	{
		this.fechaCierreCta = fechaCierreCta;
	}
	/**
	 * @return the fechaUltCompra
	 */
	public Date getFechaUltCompra()
	{
		return fechaUltCompra;
	}
	/**
	 * @param fechaUltCompra the fechaUltCompra to set
	 */
	public void setFechaUltCompra(Date fechaUltCompra)
	{
		this.fechaUltCompra = fechaUltCompra;
	}
	/**
	 * @return the fechaUltPago
	 */
	public Date getFechaUltPago()
	{
		return fechaUltPago;
	}
	/**
	 * @param fechaUltPago the fechaUltPago to set
	 */
	public void setFechaUltPago(Date fechaUltPago)
	{
		this.fechaUltPago = fechaUltPago;
	}
	/**
	 * @return the limiteCred
	 */
	public Long getLimiteCred()
	{
		return limiteCred;
	}
	/**
	 * @param limiteCred the limiteCred to set
	 */
	public void setLimiteCred(Long limiteCred)
	{
		this.limiteCred = limiteCred;
	}
	/**
	 * @return the saldoAct
	 */
	public Long getSaldoAct()
	{
		return saldoAct;
	}
	/**
	 * @param saldoAct the saldoAct to set
	 */
	public void setSaldoAct(Long saldoAct)
	{
		this.saldoAct = saldoAct;
	}
	/**
	 * @return the saldoVenc
	 */
	public Long getSaldoVenc()
	{
		return saldoVenc;
	}
	/**
	 * @param saldoVenc the saldoVenc to set
	 */
	public void setSaldoVenc(Long saldoVenc)
	{
		this.saldoVenc = saldoVenc;
	}
	/**
	 * @return the montoPagar
	 */
	public Long getMontoPagar()
	{
		return montoPagar;
	}
	/**
	 * @param montoPagar the montoPagar to set
	 */
	public void setMontoPagar(Long montoPagar)
	{
		this.montoPagar = montoPagar;
	}
	/**
	 * @return the estatus
	 */
	public int getEstatus()
	{
		return estatus;
	}
	/**
	 * @param estatus the estatus to set
	 */
	public void setEstatus(int estatus)
	{
		this.estatus = estatus;
	}
	/**
	 * @return the obs
	 */
	public String getObs()
	{
		return obs;
	}
	/**
	 * @param obs the obs to set
	 */
	public void setObs(String obs)
	{
		this.obs = obs;
	}
	/**
	 * @return the montoMax
	 */
	public Long getMontoMax()
	{
		return montoMax;
	}
	/**
	 * @param montoMax the montoMax to set
	 */
	public void setMontoMax(Long montoMax)
	{
		this.montoMax = montoMax;
	}
	/**
	 * @return the cveTipoObs
	 */
	public String getCveTipoObs()
	{
		return cveTipoObs;
	}
	/**
	 * @param cveTipoObs the cveTipoObs to set
	 */
	public void setCveTipoObs(String cveTipoObs)
	{
		this.cveTipoObs = cveTipoObs;
	}
	/**
	 * @return the cveTipoResp
	 */
	public String getCveTipoResp()
	{
		return cveTipoResp;
	}

	/**
	 * @return the valActCred
	 */
	public Long getValActCred()
	{
		return valActCred;
	}
	/**
	 * @param valActCred the valActCred to set
	 */
	public void setValActCred(Long valActCred)
	{
		this.valActCred = valActCred;
	}
	/**
	 * @return the numPagosVenc
	 */
	public Long getNumPagosVenc()
	{
		return numPagosVenc;
	}
	/**
	 * @param numPagosVenc the numPagosVenc to set
	 */
	public void setNumPagosVenc(Long numPagosVenc)
	{
		this.numPagosVenc = numPagosVenc;
	}
	/**
	 * @return the peorAtraso
	 */
	public int getPeorAtraso()
	{
		return peorAtraso;
	}
	/**
	 * @param peorAtraso the peorAtraso to set
	 */
	public void setPeorAtraso(int peorAtraso)
	{
		this.peorAtraso = peorAtraso;
	}
	/**
	 * @return the fechaPeorAtraso
	 */
	public Date getFechaPeorAtraso()
	{
		return fechaPeorAtraso;
	}
	/**
	 * @param fechaPeorAtraso the fechaPeorAtraso to set
	 */
	public void setFechaPeorAtraso(Date fechaPeorAtraso)
	{
		this.fechaPeorAtraso = fechaPeorAtraso;
	}
	/**
	 * @return the saldoVencPeorAtraso
	 */
	public Long getSaldoVencPeorAtraso()
	{
		return saldoVencPeorAtraso;
	}
	/**
	 * @param saldoVencPeorAtraso the saldoVencPeorAtraso to set
	 */
	public void setSaldoVencPeorAtraso(Long saldoVencPeorAtraso)
	{
		this.saldoVencPeorAtraso = saldoVencPeorAtraso;
	}
	/**
	 * @return the numAdquiriente
	 */
	public String getNumAdquiriente()
	{
		return numAdquiriente;
	}
	/**
	 * @param numAdquiriente the numAdquiriente to set
	 */
	public void setNumAdquiriente(String numAdquiriente)
	{
		this.numAdquiriente = numAdquiriente;
	}
	/**
	 * @return the situacionCred
	 */
	public int getSituacionCred()
	{
		return situacionCred;
	}
	/**
	 * @param situacionCred the situacionCred to set
	 */
	public void setSituacionCred(int situacionCred)
	{
		this.situacionCred = situacionCred;
	}
	/**
	 * @return the fechaAdquisicion
	 */
	public Date getFechaAdquisicion()
	{
		return fechaAdquisicion;
	}
	/**
	 * @param fechaAdquisicion the fechaAdquisicion to set
	 */
	public void setFechaAdquisicion(Date fechaAdquisicion)
	{
		this.fechaAdquisicion = fechaAdquisicion;
	}
	/**
	 * @return the motivoSuspAct
	 */
	public String getMotivoSuspAct()
	{
		return motivoSuspAct;
	}
	/**
	 * @param motivoSuspAct the motivoSuspAct to set
	 */
	public void setMotivoSuspAct(String motivoSuspAct)
	{
		this.motivoSuspAct = motivoSuspAct;
	}
	/**
	 * @return the descUnidadMonet
	 */
	public String getDescUnidadMonet()
	{
		return descUnidadMonet;
	}
	/**
	 * @param descUnidadMonet the descUnidadMonet to set
	 */
	public void setDescUnidadMonet(String descUnidadMonet)
	{
		this.descUnidadMonet = descUnidadMonet;
	}
	/**
	 * @return the descFrecPago
	 */
	public String getDescFrecPago()
	{
		return descFrecPago;
	}
	/**
	 * @param descFrecPago the descFrecPago to set
	 */
	public void setDescFrecPago(String descFrecPago)
	{
		this.descFrecPago = descFrecPago;
	}
	/**
	 * @return the razonSocial
	 */
	public String getRazonSocial()
	{
		return razonSocial;
	}
	/**
	 * @param razonSocial the razonSocial to set
	 */
	public void setRazonSocial(String razonSocial)
	{
		this.razonSocial = razonSocial;
	}
	/**
	 * @return the numOtor
	 */
	public String getNumOtor()
	{
		return numOtor;
	}
	/**
	 * @param numOtor the numOtor to set
	 */
	public void setNumOtor(String numOtor)
	{
		this.numOtor = numOtor;
	}
	/**
	 * @return the nombCortoOtor
	 */
	public String getNombCortoOtor()
	{
		return nombCortoOtor;
	}
	/**
	 * @param nombCortoOtor the nombCortoOtor to set
	 */
	public void setNombCortoOtor(String nombCortoOtor)
	{
		this.nombCortoOtor = nombCortoOtor;
	}
	/**
	 * @return the nombOtorCredPadre
	 */
	public String getNombOtorCredPadre()
	{
		return nombOtorCredPadre;
	}
	/**
	 * @param nombOtorCredPadre the nombOtorCredPadre to set
	 */
	public void setNombOtorCredPadre(String nombOtorCredPadre)
	{
		this.nombOtorCredPadre = nombOtorCredPadre;
	}
	/**
	 * @return the numOtorPadre
	 */
	public String getNumOtorPadre()
	{
		return numOtorPadre;
	}
	/**
	 * @param numOtorPadre the numOtorPadre to set
	 */
	public void setNumOtorPadre(String numOtorPadre)
	{
		this.numOtorPadre = numOtorPadre;
	}
	/**
	 * @return the descTipoContra
	 */
	public String getDescTipoContra()
	{
		return descTipoContra;
	}
	/**
	 * @param descTipoContra the descTipoContra to set
	 */
	public void setDescTipoContra(String descTipoContra)
	{
		this.descTipoContra = descTipoContra;
	}
	/**
	 * @return the cveTipoContra
	 */
	public String getCveTipoContra()
	{
		return cveTipoContra;
	}
	/**
	 * @param cveTipoContra the cveTipoContra to set
	 */
	public void setCveTipoContra(String cveTipoContra)
	{
		this.cveTipoContra = cveTipoContra;
	}
	/**
	 * @return the tipoNegocio
	 */
	public String getTipoNegocio()
	{
		return tipoNegocio;
	}
	/**
	 * @param tipoNegocio the tipoNegocio to set
	 */
	public void setTipoNegocio(String tipoNegocio)
	{
		this.tipoNegocio = tipoNegocio;
	}
	/**
	 * @return the descTipoNegocio
	 */
	public String getDescTipoNegocio()
	{
		return descTipoNegocio;
	}
	/**
	 * @param descTipoNegocio the descTipoNegocio to set
	 */
	public void setDescTipoNegocio(String descTipoNegocio)
	{
		this.descTipoNegocio = descTipoNegocio;
	}
	/**
	 * @return the descTipoObs
	 */
	public String getDescTipoObs()
	{
		return descTipoObs;
	}
	/**
	 * @param descTipoObs the descTipoObs to set
	 */
	public void setDescTipoObs(String descTipoObs)
	{
		this.descTipoObs = descTipoObs;
	}
	/**
	 * @return the fechaUltCeros
	 */
	public Date getFechaUltCeros()
	{
		return fechaUltCeros;
	}
	/**
	 * @param fechaUltCeros the fechaUltCeros to set
	 */
	public void setFechaUltCeros(Date fechaUltCeros)
	{
		this.fechaUltCeros = fechaUltCeros;
	}
	/**
	 * @return the garantia
	 */
	public String getGarantia()
	{
		return garantia;
	}
	/**
	 * @param garantia the garantia to set
	 */
	public void setGarantia(String garantia)
	{
		this.garantia = garantia;
	}
	/**
	 * @return the unidadMonetDesc
	 */
	public String getUnidadMonetDesc()
	{
		return unidadMonetDesc;
	}
	/**
	 * @param unidadMonetDesc the unidadMonetDesc to set
	 */
	public void setUnidadMonetDesc(String unidadMonetDesc)
	{
		this.unidadMonetDesc = unidadMonetDesc;
	}
	/**
	 * @return the comportamientoHistorico
	 */
	public String getComportamientoHistorico()
	{
		return comportamientoHistorico;
	}
	/**
	 * @param comportamientoHistorico the comportamientoHistorico to set
	 */
	public void setComportamientoHistorico(String comportamientoHistorico)
	{
		this.comportamientoHistorico = comportamientoHistorico;
	}
	/**
	 * @return the mopActCred
	 */
	public String getMopActCred()
	{
		return mopActCred;
	}
	/**
	 * @param mopActCred the mopActCred to set
	 */
	public void setMopActCred(String mopActCred)
	{
		this.mopActCred = mopActCred;
	}
	/**
	 * @return the declaraPersona
	 */
	public String getDeclaraPersona()
	{
		return declaraPersona;
	}
	/**
	 * @param declaraPersona the declaraPersona to set
	 */
	public void setDeclaraPersona(String declaraPersona)
	{
		this.declaraPersona = declaraPersona;
	}
	/**
	 * @return the formaPagoHistorica
	 */
	public String getFormaPagoHistorica()
	{
		return formaPagoHistorica;
	}
	/**
	 * @param formaPagoHistorica the formaPagoHistorica to set
	 */
	public void setFormaPagoHistorica(String formaPagoHistorica)
	{
		this.formaPagoHistorica = formaPagoHistorica;
	}
	/**
	 * @return the pagoActual
	 */
	public String getPagoActual()
	{
		return pagoActual;
	}
	/**
	 * @param pagoActual the pagoActual to set
	 */
	public void setPagoActual(String pagoActual)
	{
		this.pagoActual = pagoActual;
	}
	/**
	 * @return the historicoPago
	 */
	public String getHistoricoPago()
	{
		return historicoPago;
	}
	/**
	 * @param historicoPago the historicoPago to set
	 */
	public void setHistoricoPago(String historicoPago)
	{
		this.historicoPago = historicoPago;
	}
	/**
	 * @param cvePersona the cvePersona to set
	 */
	public void setCvePersona(Integer cvePersona)
	{
		this.cvePersona = cvePersona;
	}
	/**
	 * @return the cvePersona
	 */
	public Integer getCvePersona()
	{
		return cvePersona;
	}
	/**
	 * @return the fechaProcesoCte
	 */
	public Date getFechaProcesoCte()
	{
		return fechaProcesoCte;
	}
	/**
	 * @param fechaProcesoCte the fechaProcesoCte to set
	 */
	public void setFechaProcesoCte(Date fechaProcesoCte)
	{
		this.fechaProcesoCte = fechaProcesoCte;
	}
	/**
	 * @return the cveSegmento
	 */
	public String getCveSegmento()
	{
		return cveSegmento;
	}
	/**
	 * @param cveSegmento the cveSegmento to set
	 */
	public void setCveSegmento(String cveSegmento)
	{
		this.cveSegmento = cveSegmento;
	}
	
	/**
	 * With the lowercase s kept after get and set, JavaBeans introspection yields property names
	 * equal to the fields, such as sNperscveHH. Renaming to getSNperscveHH would change the
	 * property name to SNperscveHH, because a name starting with two capitals is not
	 * decapitalized.
	 */
	public String getsNperscveHH() {
		return sNperscveHH;
	}
	public void setsNperscveHH(String sNperscveHH) {
		this.sNperscveHH = sNperscveHH;
	}
	public String getsFechaNacHH() {
		return sFechaNacHH;
	}
	public void setsFechaNacHH(String sFechaNacHH) {
		this.sFechaNacHH = sFechaNacHH;
	}
	public String getsFechaDefHH() {
		return sFechaDefHH;
	}
	public void setsFechaDefHH(String sFechaDefHH) {
		this.sFechaDefHH = sFechaDefHH;
	}
	public String getsIdCuenta() {
		return sIdCuenta;
	}
	public void setsIdCuenta(String sIdCuenta) {
		this.sIdCuenta = sIdCuenta;
	}
	public String getsHistoricoPHH() {
		return sHistoricoPHH;
	}
	public void setsHistoricoPHH(String sHistoricoPHH) {
		this.sHistoricoPHH = sHistoricoPHH;
	}
	public String getsHPXml() {
		return sHPXml;
	}
	public void setsHPXml(String sHPXml) {
		this.sHPXml = sHPXml;
	}
	public String getsHPIntl() {
		return sHPIntl;
	}
	public void setsHPIntl(String sHPIntl) {
		this.sHPIntl = sHPIntl;
	}
	public String getsHPXmlComp() {
		return sHPXmlComp;
	}
	public void setsHPXmlComp(String sHPXmlComp) {
		this.sHPXmlComp = sHPXmlComp;
	}
	public String getCveOrigen() {
		return cveOrigen;
	}
	public void setCveOrigen(String cveOrigen) {
		this.cveOrigen = cveOrigen;
	}
	public Date getDcredfactCan() {
		return dcredfactCan;
	}
	public void setDcredfactCan(Date dcredfactCan) {
		this.dcredfactCan = dcredfactCan;
	}
	public Integer getIndEstatusCan() {
		return indEstatusCan;
	}
	public void setIndEstatusCan(Integer indEstatusCan) {
		this.indEstatusCan = indEstatusCan;
	}
	public Long getNumOrdenPreOrigenCan() {
		return numOrdenPreOrigenCan;
	}
	public void setNumOrdenPreOrigenCan(Long numOrdenPreOrigenCan) {
		this.numOrdenPreOrigenCan = numOrdenPreOrigenCan;
	}
	public Long getNumOrdenPreActualCan() {
		return numOrdenPreActualCan;
	}
	public void setNumOrdenPreActualCan(Long numOrdenPreActualCan) {
		this.numOrdenPreActualCan = numOrdenPreActualCan;
	}
	public Date getFecAperturaCan() {
		return fecAperturaCan;
	}
	public void setFecAperturaCan(Date fecAperturaCan) {
		this.fecAperturaCan = fecAperturaCan;
	}
	public Date getFecCancelaCan() {
		return fecCancelaCan;
	}
	public void setFecCancelaCan(Date fecCancelaCan) {
		this.fecCancelaCan = fecCancelaCan;
	}
	public String getHistoricoCanMen() {
		return historicoCanMen;
	}
	public void setHistoricoCanMen(String historicoCanMen) {
		this.historicoCanMen = historicoCanMen;
	}
	public Date getFecAperturaCanAnt() {
		return fecAperturaCanAnt;
	}
	public void setFecAperturaCanAnt(Date fecAperturaCanAnt) {
		this.fecAperturaCanAnt = fecAperturaCanAnt;
	}
	public String getHistoricoCanOt() {
		return historicoCanOt;
	}
	public void setHistoricoCanOt(String historicoCanOt) {
		this.historicoCanOt = historicoCanOt;
	}
	public Long getNumLoteCargaCan() {
		return numLoteCargaCan;
	}
	public void setNumLoteCargaCan(Long numLoteCargaCan) {
		this.numLoteCargaCan = numLoteCargaCan;
	}
	public Date getFecAltaCan() {
		return fecAltaCan;
	}
	public void setFecAltaCan(Date fecAltaCan) {
		this.fecAltaCan = fecAltaCan;
	}
	public Long getNumLoteActCan() {
		return numLoteActCan;
	}
	public void setNumLoteActCan(Long numLoteActCan) {
		this.numLoteActCan = numLoteActCan;
	}
	public Date getFecActCan() {
		return fecActCan;
	}
	public void setFecActCan(Date fecActCan) {
		this.fecActCan = fecActCan;
	}
	public Date getFechaRecienteHistoricoCan() {
		return fechaRecienteHistoricoCan;
	}
	public void setFechaRecienteHistoricoCan(Date fechaRecienteHistoricoCan) {
		this.fechaRecienteHistoricoCan = fechaRecienteHistoricoCan;
	}
	
}
