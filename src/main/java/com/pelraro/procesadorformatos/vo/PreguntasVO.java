package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Holder for one question record. Every field starts at the Java default (null, 0 or false) until
 * its setter runs, and no setter checks or converts its argument.
 */
public class PreguntasVO implements Serializable
{
 /**
  * Kept fixed at 1 so Java serialization treats instances written before a field was added or
  * removed as compatible. Changing the value makes previously serialized instances fail to
  * deserialize.
  */
 private static final long serialVersionUID = 1L;

 private String referencia;
 private String nombreOtorgante;
 private String cveOtorgantePreg;
 private String tipoRespons;
 private String tipoTDC;
 private String cveUnidadMonet;
 /**
  * Long rather than long, so a missing limit can be held as null. Code that unboxes it, for
  * arithmetic or a comparison with a primitive, gets a NullPointerException when it is null.
  */
 private Long limiteCredito;
 /**
  * These three flags and estatusAutPreg are primitives, so an unset flag reads as false and cannot
  * be told apart from one explicitly set to false.
  */
 private boolean tarjetaCredito;
 private boolean creditoHipotecario;
 private boolean creditoAutomotriz;
 /**
  * Primitive ints: an id that was never set reads as 0, not null.
  */
 private int idPregunta;
 private int idAutDiferencia;
 /**
  * Date is mutable and stored by reference. The getter returns this same instance, so a caller
  * that modifies it also changes this object.
  */
 private Date fechaVencimiento;
 private boolean estatusAutPreg;
 private String vfPregunta;
 
 /**
  * @return the referencia
  */
 public String getReferencia()
 {
  return referencia;
 }

 /**
  * @param referencia the referencia to set
  */
 public void setReferencia(String referencia)
 {
  this.referencia = referencia;
 }

 /**
  * @return the nombreOtorgante
  */
 public String getNombreOtorgante()
 {
  return nombreOtorgante;
 }

 /**
  * @param nombreOtorgante the nombreOtorgante to set
  */
 public void setNombreOtorgante(String nombreOtorgante)
 {
  this.nombreOtorgante = nombreOtorgante;
 }

 /**
  * @return the tipoRespons
  */
 public String getTipoRespons()
 {
  return tipoRespons;
 }

 /**
  * @param tipoRespons the tipoRespons to set
  */
 public void setTipoRespons(String tipoRespons)
 {
  this.tipoRespons = tipoRespons;
 }

 /**
  * @return the tipoTDC
  */
 public String getTipoTDC()
 {
  return tipoTDC;
 }

 /**
  * @param tipoTDC the tipoTDC to set
  */
 public void setTipoTDC(String tipoTDC)
 {
  this.tipoTDC = tipoTDC;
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
  * @return the limiteCredito
  */
 public Long getLimiteCredito()
 {
  return limiteCredito;
 }

 /**
  * @param limiteCredito the limiteCredito to set
  */
 public void setLimiteCredito(Long limiteCredito)
 {
  this.limiteCredito = limiteCredito;
 }

 /**
  * @return the fechaVencimiento
  */
 public Date getFechaVencimiento()
 {
  return fechaVencimiento;
 }

 /**
  * @param fechaVencimiento the fechaVencimiento to set
  */
 public void setFechaVencimiento(Date fechaVencimiento)
 {
  this.fechaVencimiento = fechaVencimiento;
 }

 /**
  * @return the idPregunta
  */
 public int getIdPregunta()
 {
  return idPregunta;
 }

 /**
  * @param idPregunta the idPregunta to set
  */
 public void setIdPregunta(int idPregunta)
 {
  this.idPregunta = idPregunta;
 }

 /**
  * @return the idAutDiferencia
  */
 public int getIdAutDiferencia()
 {
  return idAutDiferencia;
 }

 /**
  * @param idAutDiferencia the idAutDiferencia to set
  */
 public void setIdAutDiferencia(int idAutDiferencia)
 {
  this.idAutDiferencia = idAutDiferencia;
 }

 /**
	 * @return the cveOtorgantePreg
	 */
	public String getCveOtorgantePreg()
	{
		return cveOtorgantePreg;
	}

	/**
	 * @param cveOtorgantePreg the cveOtorgantePreg to set
	 */
	public void setCveOtorgantePreg(String cveOtorgantePreg)
	{
		this.cveOtorgantePreg = cveOtorgantePreg;
	}

	/**
  * @return the tarjetaCredito
  */
 public boolean getTarjetaCredito()
 {
  // Boolean getters use the get prefix instead of is. JavaBeans introspection accepts either for a
  // boolean, so the property name stays tarjetaCredito.
  return tarjetaCredito;
 }

 /**
  * @param tarjetaCredito the tarjetaCredito to set
  */
 public void setTarjetaCredito(boolean tarjetaCredito)
 {
  this.tarjetaCredito = tarjetaCredito;
 }

 /**
  * @return the creditoHipotecario
  */
 public boolean getCreditoHipotecario()
 {
  return creditoHipotecario;
 }

 /**
  * @param creditoHipotecario the creditoHipotecario to set
  */
 public void setCreditoHipotecario(boolean creditoHipotecario)
 {
  this.creditoHipotecario = creditoHipotecario;
 }

 /**
  * @return the creditoAutomotriz
  */
 public boolean getCreditoAutomotriz()
 {
  return creditoAutomotriz;
 }

 /**
  * @param creditoAutomotriz the creditoAutomotriz to set
  */
 public void setCreditoAutomotriz(boolean creditoAutomotriz)
 {
  this.creditoAutomotriz = creditoAutomotriz;
 }

 /**
  * @return the estatusAutPreg
  */
 public boolean getEstatusAutPreg()
 {
  return estatusAutPreg;
 }

 /**
  * @param estatusAutPreg the estatusAutPreg to set
  */
 public void setEstatusAutPreg(boolean estatusAutPreg)
 {
  this.estatusAutPreg = estatusAutPreg;
 }

 /**
  * @return the vfPregunta
  */
 public String getVfPregunta()
 {
  return vfPregunta;
 }

 /**
  * @param vfPregunta the vfPregunta to set
  */
 public void setVfPregunta(String vfPregunta)
 {
  this.vfPregunta = vfPregunta;
 }
}
