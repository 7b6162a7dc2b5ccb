/*
 * Holds the detail fields of one query and normalizes blank values before output.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.laeonl;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DetalleConsulta")
public class DetalleConsultaLae {

	@XStreamAlias("FolioConsultaOtorgante")
	private StringBuffer FolioConsultaOtorgante;
	@XStreamAlias("ProductoRequerido")
	private StringBuffer ProductoRequerido;
	@XStreamAlias("TipoInformacion")
	private StringBuffer TipoInformacion;
	
	/**
	 * Only whitespace-only buffers change: "  " trims to length 0 and is replaced, while " X "
	 * keeps its spaces. Null fields stay null.
	 */
	public void preparaObjeto(){
		// A blank folio is replaced by a fixed run of blanks instead of null, so its element is
		// still written, padded, rather than dropped.
		if((FolioConsultaOtorgante!=null)&&(FolioConsultaOtorgante.toString().trim().length() == 0)){
			FolioConsultaOtorgante = new StringBuffer("                         ");
		}
		// Setting blank optional fields to null makes XStream leave their elements out entirely.
		if((ProductoRequerido!=null)&&(ProductoRequerido.toString().trim().length() == 0)){
			ProductoRequerido = null;
		}
		if((TipoInformacion!=null)&&(TipoInformacion.toString().trim().length() == 0)){
			TipoInformacion = null;
		}
	}
	
	public StringBuffer getFolioConsultaOtorgante() {
		return FolioConsultaOtorgante;
	}
	public void setFolioConsultaOtorgante(StringBuffer folioConsultaOtorgante) {
		FolioConsultaOtorgante = folioConsultaOtorgante;
	}
	public StringBuffer getProductoRequerido() {
		return ProductoRequerido;
	}
	public void setProductoRequerido(StringBuffer productoRequerido) {
		ProductoRequerido = productoRequerido;
	}
	public StringBuffer getTipoInformacion() {
		return TipoInformacion;
	}
	public void setTipoInformacion(StringBuffer tipoInformacion) {
		TipoInformacion = tipoInformacion;
	}
	
	
}
