/*
 * Carries one record of otorgante data as a serializable bean: mostly strings, four ints, a boxed
 * Long importe and a Date fechaEjec. Every getter returns its field and every setter assigns it
 * with no validation, conversion or defaulting. Unset strings, importe and fechaEjec therefore
 * stay null, and unset ints stay 0. The accessors are grouped in a different order from the
 * fields, and a few keep their field prefixes in their names.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

public class OtorganteVO implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String cveOtorgante;
	private String folioConsOtorgante;
	/**
	 * cveOtorgantePadre and nombOtorCredPadre are separate values; nothing here ties either of
	 * them to cveOtorgante or to each other.
	 */
	private String cveOtorgantePadre;
	private String nombOtorgante;
	private String razonSocialOtor;
	private String tipoNegocioOtor;
	private String descTipoNegocioOtor;
	private String calleOtor;
	/**
	 * numExteriorOtor, numInteriorOtor, codigoOtor and telefonoOtor are Strings, so leading zeros
	 * and non-digit characters are kept exactly as set.
	 */
	private String numExteriorOtor;
	private String numInteriorOtor;
	private String coloniaOtor;
	private String codigoOtor; 
	private String telefonoOtor;
	private String municDelegacOtor;
	/**
	 * Primitive int, so an unset tipoEntregaBD reads 0; numGrupo, aplicaBC and iCveProducto behave
	 * the same way.
	 */
	private int tipoEntregaBD;
	private String pagoActualNegativo;
	private String tipoPersonaEntrega;
	private String tipoOtorDesc;
	private String tipoCtaCve;
	private String tipoCtaDesc;
	/**
	 * Boxed Long, so importe is null until set; unboxing that null into a long throws
	 * NullPointerException.
	 */
	private Long importe;
	private String cveUnidadMonet;
	private int numGrupo;
	private String nombOtorCredPadre;
	private int aplicaBC;
	/**
	 * fechaEjec holds the same Date object that was passed in, and the getter returns that same
	 * object, so changing it elsewhere changes what this bean reports.
	 */
	private Date fechaEjec;
	private String nperscveHH;
	private String sFolio;
	private String sIdMov;
	private String sCveTipoNegocio;
	private int iCveProducto;
        /**
         * clasificacion is set through a parameter named pClas but is otherwise the same plain
         * assignment as the other fields.
         */
        private String clasificacion;

	public String getCveOtorgante()
	{
		return cveOtorgante;
	}
	public void setCveOtorgante(String cveOtorgante)
	{
		this.cveOtorgante = cveOtorgante;
	}
	public String getFolioConsOtorgante()
	{
		return folioConsOtorgante;
	}
	public void setFolioConsOtorgante(String folioConsOtorgante)
	{
		this.folioConsOtorgante = folioConsOtorgante;
	}
	public String getCveOtorgantePadre()
	{
		return cveOtorgantePadre;
	}
	public void setCveOtorgantePadre(String cveOtorgantePadre)
	{
		this.cveOtorgantePadre = cveOtorgantePadre;
	}
	public String getNombOtorgante()
	{
		return nombOtorgante;
	}
	public void setNombOtorgante(String nombOtorgante)
	{
		this.nombOtorgante = nombOtorgante;
	}
	/**
	 * Returns the raw int code; this class holds no mapping from it to tipoPersonaEntrega or to
	 * any other field.
	 */
	public int getTipoEntregaBD()
	{
		return tipoEntregaBD;
	}
	public void setTipoEntregaBD(int tipoEntregaBD)
	{
		this.tipoEntregaBD = tipoEntregaBD;
	}
	public String getPagoActualNegativo()
	{
		return pagoActualNegativo;
	}
	public void setPagoActualNegativo(String pagoActualNegativo)
	{
		this.pagoActualNegativo = pagoActualNegativo;
	}
	public String getTipoPersonaEntrega()
	{
		return tipoPersonaEntrega;
	}
	public void setTipoPersonaEntrega(String tipoPersonaEntrega)
	{
		this.tipoPersonaEntrega = tipoPersonaEntrega;
	}
	public String getTipoOtorDesc()
	{
		return tipoOtorDesc;
	}
	public void setTipoOtorDesc(String tipoOtorDesc)
	{
		this.tipoOtorDesc = tipoOtorDesc;
	}
	public String getRazonSocialOtor()
	{
		return razonSocialOtor;
	}
	public void setRazonSocialOtor(String razonSocialOtor)
	{
		this.razonSocialOtor = razonSocialOtor;
	}
	public String getTipoNegocioOtor()
	{
		return tipoNegocioOtor;
	}
	public void setTipoNegocioOtor(String tipoNegocioOtor)
	{
		this.tipoNegocioOtor = tipoNegocioOtor;
	}
	public String getDescTipoNegocioOtor()
	{
		return descTipoNegocioOtor;
	}
	public void setDescTipoNegocioOtor(String descTipoNegocioOtor)
	{
		this.descTipoNegocioOtor = descTipoNegocioOtor;
	}
	public String getCalleOtor()
	{
		return calleOtor;
	}
	public void setCalleOtor(String calleOtor)
	{
		this.calleOtor = calleOtor;
	}
	public String getNumExteriorOtor()
	{
		return numExteriorOtor;
	}
	public void setNumExteriorOtor(String numExteriorOtor)
	{
		this.numExteriorOtor = numExteriorOtor;
	}
	public String getNumInteriorOtor()
	{
		return numInteriorOtor;
	}
	public void setNumInteriorOtor(String numInteriorOtor)
	{
		this.numInteriorOtor = numInteriorOtor;
	}
	public String getColoniaOtor()
	{
		return coloniaOtor;
	}
	public void setColoniaOtor(String coloniaOtor)
	{
		this.coloniaOtor = coloniaOtor;
	}
	public String getCodigoOtor()
	{
		return codigoOtor;
	}
	public void setCodigoOtor(String codigoOtor)
	{
		this.codigoOtor = codigoOtor;
	}
	public String getTelefonoOtor()
	{
		return telefonoOtor;
	}
	public void setTelefonoOtor(String telefonoOtor)
	{
		this.telefonoOtor = telefonoOtor;
	}
	public String getMunicDelegacOtor()
	{
		return municDelegacOtor;
	}
	public void setMunicDelegacOtor(String municDelegacOtor)
	{
		this.municDelegacOtor = municDelegacOtor;
	}
	public String getTipoCtaCve()
	{
		return tipoCtaCve;
	}
	public void setTipoCtaCve(String tipoCtaCve)
	{
		this.tipoCtaCve = tipoCtaCve;
	}
	public String getTipoCtaDesc()
	{
		return tipoCtaDesc;
	}
	public void setTipoCtaDesc(String tipoCtaDesc)
	{
		this.tipoCtaDesc = tipoCtaDesc;
	}
	public Long getImporte()
	{
		return importe;
	}
	public void setImporte(Long importe)
	{
		this.importe = importe;
	}
	public String getCveUnidadMonet()
	{
		return cveUnidadMonet;
	}
	public void setCveUnidadMonet(String cveUnidadMonet)
	{
		this.cveUnidadMonet = cveUnidadMonet;
	}
	public int getNumGrupo()
	{
		return numGrupo;
	}
	public void setNumGrupo(int numGrupo)
	{
		this.numGrupo = numGrupo;
	}
	public String getNombOtorCredPadre()
	{
		return nombOtorCredPadre;
	}
	public void setNombOtorCredPadre(String nombOtorCredPadre)
	{
		this.nombOtorCredPadre = nombOtorCredPadre;
	}
	public Date getFechaEjec()
	{
		return fechaEjec;
	}
	public void setFechaEjec(Date fechaEjec)
	{
		this.fechaEjec = fechaEjec;
	}
	/**
	 * aplicaBC is an int, not a boolean, so any int value is accepted and stored.
	 */
	public int getAplicaBC()
	{
		return aplicaBC;
	}
	public void setAplicaBC(int aplicaBC)
	{
		this.aplicaBC = aplicaBC;
	}
	public String getNperscveHH()
	{
		return nperscveHH;
	}
	public void setNperscveHH(String nperscveHH)
	{
		this.nperscveHH = nperscveHH;
	}
	/**
	 * getsFolio and setsFolio keep the s prefix, so the bean property is sFolio; getsIdMov and
	 * getsCveTipoNegocio follow the same pattern.
	 */
	public String getsFolio()
	{
		return sFolio;
	}
	public void setsFolio(String sFolio)
	{
		this.sFolio = sFolio;
	}

	public String getsIdMov()
	{
		return sIdMov;
	}

	public void setsIdMov(String sIdMov)
	{
		this.sIdMov = sIdMov;
	}

	public String getsCveTipoNegocio()
	{
		return sCveTipoNegocio;
	}

	public void setsCveTipoNegocio(String sCveTipoNegocio)
	{
		this.sCveTipoNegocio = sCveTipoNegocio;
	}

	/**
	 * Keeps the i prefix in its name, giving the bean property iCveProducto; it returns 0 if the
	 * setter was never called.
	 */
	public int getiCveProducto()
	{
		return iCveProducto;
	}

	public void setiCveProducto(int iCveProducto)
	{
		this.iCveProducto = iCveProducto;
	}
        public String getClasificacion(){
            return clasificacion;
        }
        public void setClasificacion(String pClas){
            this.clasificacion=pClas;
        }
	
}
