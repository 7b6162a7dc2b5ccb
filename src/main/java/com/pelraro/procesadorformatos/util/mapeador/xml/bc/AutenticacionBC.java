/*
 * Plain data holder that XStream maps to an <Autentica> element, with one child element per field
 * under the name given in its alias. It carries no defaults or checks: every field stays null
 * until set or filled from XML, and each value is kept as a mutable StringBuffer.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Autentica")
public class AutenticacionBC {
	/**
	 * Each alias equals its field name; keeping the alias when renaming a field keeps the XML
	 * element name unchanged.
	 */
	@XStreamAlias("TipoReporte")
	private StringBuffer TipoReporte; 
	
	@XStreamAlias("TipoSalidaAU")
	private StringBuffer TipoSalidaAU; 
	
	@XStreamAlias("ReferenciaOperador")
	private StringBuffer ReferenciaOperador; 
	
	@XStreamAlias("TarjetaCredito")
	private StringBuffer TarjetaCredito; 
	
	@XStreamAlias("UltimosCuatroDigitos")
	private StringBuffer UltimosCuatroDigitos; 
	
	@XStreamAlias("EjercidoCreditoHipotecario")
	private StringBuffer EjercidoCreditoHipotecario; 
	
	@XStreamAlias("EjercidoCreditoAutomotriz")
	private StringBuffer EjercidoCreditoAutomotriz;	

	/**
	 * Getters hand back the stored buffer itself, so a caller that appends to it changes this
	 * object too.
	 */
	public StringBuffer getTipoReporte() {
		return TipoReporte;
	}
	
	public void setTipoReporte(StringBuffer tipoReporte) {
		TipoReporte = tipoReporte;
	}
	
	public StringBuffer getTipoSalidaAU() {
		return TipoSalidaAU;
	}
	
	public void setTipoSalidaAU(StringBuffer tipoSalidaAU) {
		TipoSalidaAU = tipoSalidaAU;
	}
	
	public StringBuffer getReferenciaOperador() {
		return ReferenciaOperador;
	}
	
	public void setReferenciaOperador(StringBuffer referenciaOperador) {
		ReferenciaOperador = referenciaOperador;
	}
	
	public StringBuffer getTarjetaCredito() {
		return TarjetaCredito;
	}
	
	/**
	 * Setters keep the given reference without copying, and null is accepted.
	 */
	public void setTarjetaCredito(StringBuffer tarjetaCredito) {
		TarjetaCredito = tarjetaCredito;
	}
	
	public StringBuffer getUltimosCuatroDigitos() {
		return UltimosCuatroDigitos;
	}
	
	public void setUltimosCuatroDigitos(StringBuffer ultimosCuatroDigitos) {
		UltimosCuatroDigitos = ultimosCuatroDigitos;
	}
	
	public StringBuffer getEjercidoCreditoHipotecario() {
		return EjercidoCreditoHipotecario;
	}
	
	public void setEjercidoCreditoHipotecario(
			StringBuffer ejercidoCreditoHipotecario) {
		EjercidoCreditoHipotecario = ejercidoCreditoHipotecario;
	}
	
	public StringBuffer getEjercidoCreditoAutomotriz() {
		return EjercidoCreditoAutomotriz;
	}
	
	public void setEjercidoCreditoAutomotriz(StringBuffer ejercidoCreditoAutomotriz) {
		EjercidoCreditoAutomotriz = ejercidoCreditoAutomotriz;
	}


}
