/*
 * Converts a header, up to four requests and an optional array of accounts into one text area that
 * starts with INTL. solicitudINTL first passes every object through preparaObjeto, then appends in
 * a fixed order: header, optional authentication, name, addresses, employment, accounts and the
 * closing part from armaFin. Most pieces are a two-character tag, then the value's length passed
 * through colocaDos, then the value. Catalog codes are translated through the shared Mapeador.
 * Errors are logged and either drop one piece or make the whole result an empty buffer.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {
	/**
	 * Shared by every builder method to translate codes through named catalogs such as Nac, Edo,
	 * TDom, TAsent, TRes and EdoCivil.
	 */
	private Mapeador mapper;
	public ErrorVO errorVO;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");	
	private int tipoProd = 0;
	private boolean bINTL12 = false;
   private boolean usuarioBuro = false;
   /**
    * Read only by armaDireccion: when true, state DF is written as CDMX instead of its mapped
    * value.
    */
   private boolean bCambioCDMX = false;
   private static Map<String,String> mapeosBC;
	
	public ConvertidorFormatos() throws IOException {
		mapper = new Mapeador();
		errorVO = new ErrorVO();
	}

	/**
	 * Genera el area INTL
	 * @param encabezadoVO
	 * @param solicitudVO
	 * @return area INTL
	 */
	public StringBuffer solicitudINTL(EncabezadoVO encabezadoVO, SolicitudVO solicitudVO[],
	                                  CuentaVO[] cuentaVO, boolean autenticacion,
	                                  boolean vINTL14) {
		StringBuffer sbINTL = new StringBuffer();
		// The caller's objects are replaced by what preparaObjeto returns, and the array slots are
		// overwritten in place. This runs outside the try, so an array with fewer than four slots
		// throws to the caller instead of yielding an empty buffer.
		encabezadoVO = (EncabezadoVO) preparaObjeto(encabezadoVO,false);
		for(int i=0;i < 4; i++){
         solicitudVO[i] = (SolicitudVO) preparaObjeto(solicitudVO[i],false);
      }
      
      // A null account array is allowed and simply produces no account pieces.
      if(cuentaVO != null) {
	    for(int i=0;i<cuentaVO.length;i++)
         {
            cuentaVO[i]=(CuentaVO) preparaObjeto(cuentaVO[i],false);
         }
      }
		try {
         
			// Any exception from the header, authentication or name builders reaches the outer
			// catch, so the whole area comes back empty.
			sbINTL.append(armaEncabezado(encabezadoVO, solicitudVO[0], vINTL14));
         if(autenticacion) {
            sbINTL.append(armaAutenticacion(solicitudVO[0]));
         }
			sbINTL.append(armaNombre(solicitudVO[0]));    
			// Se detiene en la primera solicitud sin datos de direccion
			for (int i=0; i<4 && solicitudVO[i] != null && solicitudVO[i].getDatosDireccion(); i++) {
				try {
					sbINTL.append(armaDireccion(solicitudVO[i]));
				} catch (Exception e) {
					logger.error(new StringBuilder().append(new Date().toString()).append( "ConvertidorFormatos::solicitudINTL::armaDireccion::e::").append(e.toString()).toString());
               // A failed address after the first is only logged and left out, and the remaining
               // addresses are still tried.
               if( i==0 ) {
                  // Si falla la primera direccion no se genera el area INTL
                  return new StringBuffer();
               }
				}
			}

         // Only the first two requests can contribute employment, and a failing one is logged and
         // skipped without aborting.
         for (int i=0; i < 2 && solicitudVO[i] != null && solicitudVO[i].getDatosEmpleo(); i++) {
				try {
               sbINTL.append(armaEmpleo(solicitudVO[i]));
				} catch (Exception e) {
					logger.error(new StringBuilder().append(new Date().toString()).append( "ConvertidorFormatos::solicitudINTL::armaEmpleo::e::").append(e.toString()).toString());
				}
			}
			if(cuentaVO != null){
				// Each account is built on its own, so one bad account leaves out just that piece.
				for (int i=0; i<cuentaVO.length;i++ ) {
					try {
						sbINTL.append(armaCuentas(cuentaVO[i]));
					} catch (Exception e) {
						logger.error(new StringBuilder().append(new Date().toString()).append( "ConvertidorFormatos::solicitudINTL::armaCuentas::e::").append(e.toString()).toString());
					}
				}
			}
			// armaFin receives everything built so far, and its result is appended last.
			sbINTL.append(armaFin(sbINTL));
			sbINTL = new StringBuffer(sbINTL.toString());
		} catch (Exception e) {
         e.printStackTrace();
			logger.error(new StringBuilder().append(new Date().toString()).append( "ConvertidorFormatos::solicitudINTL::e::").append(e.toString()).toString());
			// An empty buffer is the only signal to the caller that the area could not be built.
			return new StringBuffer();
		}
		return sbINTL;
	}

	/**
	 * Header fields are appended in a fixed order. A field whose length does not match the
	 * expected width is left out rather than padded, except the user key, the amount and the
	 * reference. A null tipoProducto, contraseña, tipoConsulta, moneda, idioma or tipoSalida
	 * throws, which empties the whole area.
	 */
	private StringBuffer armaEncabezado(EncabezadoVO encabezadoVO, SolicitudVO solicitudVO,
	                                    boolean vINTL14)
			throws Exception {
		StringBuffer sb = new StringBuffer();
		int lenr=0,lenr2 = 0,c=0;
		try {
			// NombreArea
            sb.append(new StringBuilder().append("INTL").append(vINTL14 ? "14" : "11").toString());
			
			// Numero de referencia, ancho 25
			if (encabezadoVO.getNumeroReferencia() != null) {
				sb.append(encabezadoVO.getNumeroReferencia());
				//Control para ajuste previo a rellenar
				lenr = encabezadoVO.getNumeroReferencia().trim().length();
				lenr2 = encabezadoVO.getNumeroReferencia().length();
				c=0;
				for (int r=lenr; r<25;r++){
					if((lenr2+c)<25) {
						sb.append(" ");
					}
					else {
						break;
					}
					c+=1;
				}

			}

			// Tipo de producto a solicitar
			if (encabezadoVO.getTipoProducto().length() == 3) {
				sb.append(encabezadoVO.getTipoProducto());
			}

			// nacionalidad
			if ( "MX".length() == 2 && "0000".length() == 4) {
				sb.append(new StringBuilder().append(mapper.mapper("Nac", "MX", 
                                          true)).append("0000").toString());
			}
			// usuario
			if (encabezadoVO.getClaveUsuario() != null) {
				// The user key is copied only when it is exactly 10 characters; otherwise ten
				// spaces keep the field's width.
				if (encabezadoVO.getClaveUsuario().length() == 10) {
					sb.append(encabezadoVO.getClaveUsuario());
				} else {
					//Control para ajuste rellenar espacios
					sb.append("          ");
				}
			} else {
				//Control para ajuste rellenar espacios
				sb.append("          ");
			}

			// password
			if (encabezadoVO.getContrasenna().length() == 8) {
				sb.append(encabezadoVO.getContrasenna());
			}

			// Tipo de consulta
			if (encabezadoVO.getTipoConsulta().length() == 1){
				sb.append(encabezadoVO.getTipoConsulta());
			}

			sb.append("UK");

			// moneda
			if (encabezadoVO.getCveUnidadMonetaria().length() == 2){
				sb.append(mapper.mapper("Nac", encabezadoVO.getCveUnidadMonetaria().toString(), true));
			}

			// importe de contrato, rellenado con ceros a 9 posiciones
			if (encabezadoVO.getImporteContrato() != null) {
				if (encabezadoVO.getImporteContrato().length() > 0) {
					if (encabezadoVO.getImporteContrato().length() >= 1 &&
						encabezadoVO.getImporteContrato().length() <= 9) {
						for (int i = encabezadoVO.getImporteContrato().length();
						     i < 9; i++) {
							sb.append("0");
						}
						sb.append(encabezadoVO.getImporteContrato());
					}

				} else {
					sb.append("000000000");
				}
			} else {
				sb.append("000000000");
			}

			// Preferencia de Idioma
			if(encabezadoVO.getIdioma().length() == 2) {
				sb.append(encabezadoVO.getIdioma());
			}

			// Tipo de Salida
			if(encabezadoVO.getTipoSalida().length() == 2) {
				sb.append(encabezadoVO.getTipoSalida());
			}

			// Tamaño de Bloque
			if(encabezadoVO.getTamañoBloque() != null) {
				if(encabezadoVO.getTamañoBloque().length()==1) {
					sb.append(" ");
				} else {
					sb.append(" ");
				}
			}else {
				sb.append(" ");
			}


			sb.append("    0000000");

		} catch (Exception e) {
			// Logs and rethrows so that solicitudINTL returns an empty buffer.
			logger.error(new StringBuilder().append(new Date().toString()).append( "ConvertidorFormatos::armaEncabezado::e::").append(e.toString()).toString());
			throw e;
		}
		return sb;
	}

	/**
	 * Builds the PN piece. Apellido paterno, apellido materno and primer nombre are required;
	 * optional fields follow with tags 00 to 18 in ascending order and appear only when present.
	 */
	private StringBuffer armaNombre(SolicitudVO solicitudVO) throws Exception {

		StringBuffer sb = new StringBuffer();
		String aux = null,auxAlt="";
		try {
			if (solicitudVO.getApellPaterno() != null && solicitudVO.getApellMaterno() != null &&
			    solicitudVO.getPrimerNombre() != null) {
				sb.append("PN"); // Nombre
				auxAlt=solicitudVO.getApellPaterno();
				if(auxAlt!= null ){
	                auxAlt=auxAlt.replace("??","N");
				}
				sb.append(colocaDos(auxAlt.length()));
				sb.append(auxAlt); // apell_paterno

				auxAlt=solicitudVO.getApellMaterno();
				if(auxAlt!= null ){
	                auxAlt=auxAlt.replace("??","N");
				}
				sb.append("00").append(colocaDos(auxAlt.length()));
				sb.append(auxAlt); // apell_materno
				if (solicitudVO.getApellAdicional() != null) { // apell_adicional
					sb.append("01").append(colocaDos(solicitudVO.getApellAdicional().length()));
					sb.append(solicitudVO.getApellAdicional());
				}

				auxAlt=solicitudVO.getPrimerNombre();
				if(auxAlt!= null ){
	                auxAlt=auxAlt.replace("??","N");
				}
				sb.append("02").append(colocaDos(auxAlt.length()));
				sb.append(auxAlt);  // Primer nombre

				if (solicitudVO.getSegundoNombre() != null) { // Segundo nombre
					sb.append("03").append(colocaDos(solicitudVO.getSegundoNombre().length()));
					sb.append(solicitudVO.getSegundoNombre());
				}

				if (solicitudVO.getFechaNac() != null) {//fecha de nacimiento
					// The length written is that of the text formatoFecha returns, not of the
					// original value.
					aux = formatoFecha(solicitudVO.getFechaNac()).toString();
					sb.append("04").append(colocaDos(aux.length()));
					sb.append(aux);
				}
				if (solicitudVO.getRfc() != null) {  // rfc
					sb.append("05").append(colocaDos(solicitudVO.getRfc().length()));
					sb.append(solicitudVO.getRfc());
				}
				if (solicitudVO.getPrefijo() != null) {  // prefijo
					sb.append("06").append(colocaDos(solicitudVO.getPrefijo().length()));
					sb.append(solicitudVO.getPrefijo());
				}
				if (solicitudVO.getSufijo() != null) { // sufijo
					sb.append("07").append(colocaDos(solicitudVO.getSufijo().length()));
					sb.append(solicitudVO.getSufijo());
				}
				// A blank nationality is skipped, and so is one the Nac catalog maps to null.
				if (solicitudVO.getNac() != null && !solicitudVO.getNac().trim().equals("")) {
					//valor de la nacionalidad
					aux = mapper.mapper("Nac", solicitudVO.getNac(), true);
					if(aux != null) {
						sb.append("08").append(colocaDos(aux.length()));
						sb.append(aux);
					}
				}
				// Zero means no residence. The mapped value is parsed as an integer, so a
				// non-numeric mapping throws and empties the whole area. The fixed length 01
				// matches only a single-digit number.
				if (solicitudVO.getCveRes() != 0) { //Residencia
					sb.append("0901").append(Integer.parseInt(mapper.mapper("TRes",""+solicitudVO.getCveRes(), true)));
				}
				if (solicitudVO.getNumeroLicencia() != null) { //numero de licencia
					sb.append("10").append(colocaDos(solicitudVO.getNumeroLicencia().toString().length()));
					sb.append(solicitudVO.getNumeroLicencia().toString());
				}
				// The codes ND and N, ignoring surrounding spaces, count as no marital status; the
				// same rule applies to sexo below.
				if (solicitudVO.getEdoCivil() != null && !solicitudVO.getEdoCivil().trim().equals("ND") && !solicitudVO.getEdoCivil().trim().equals("N") ) {
					// valor del estado civil
					sb.append("11").append(colocaDos(solicitudVO.getEdoCivil().toString().length()));
					sb.append(mapper.mapper("EdoCivil", solicitudVO.getEdoCivil().toString(), true));
				}
				if (solicitudVO.getSexo() != null && !solicitudVO.getSexo().trim().equals("ND") && !solicitudVO.getSexo().trim().equals("N")) { // Sexo
					sb.append("12").append(colocaDos(solicitudVO.getSexo().toString().length()));
					sb.append(solicitudVO.getSexo().toString());
				}
				if (solicitudVO.getNumCedula() != null) { //Num. ced
					sb.append("13").append(colocaDos(solicitudVO.getNumCedula().length()));
					sb.append(solicitudVO.getNumCedula());
				}
				if (solicitudVO.getCveIfe() != null) { // CVE ife
					sb.append("14").append(colocaDos(solicitudVO.getCveIfe().length()));
					sb.append(solicitudVO.getCveIfe());
				}
				if (solicitudVO.getClaveImpuesto() != null) {  //Clave impuesto
					sb.append("15").append(colocaDos(solicitudVO.getClaveImpuesto().length()));
					sb.append(solicitudVO.getClaveImpuesto());
				}
				if (solicitudVO.getOtroPais() != null) { // Otro pais
					sb.append("16").append(colocaDos(solicitudVO.getOtroPais().length()));
					sb.append(solicitudVO.getOtroPais());
				}
				// The count is written only when it has one or two digits, so 3 gives tag 17, the
				// length of "3" passed to colocaDos, then 3. Ages are written whenever the count
				// is positive and ages are non-null.
				if (solicitudVO.getNumDependientes() > 0) { //Num. Dependientes
					aux = solicitudVO.getNumDependientes()+"";
					if (aux != null && aux.length() > 0 &&
					    aux.length() <= 2) {
						sb.append("17").append(colocaDos(aux.length()));
						sb.append(solicitudVO.getNumDependientes());
					}
					if (solicitudVO.getEdadDependientes() != null && aux.length() > 0) { //EDAD Dependientes
						sb.append("18").append(colocaDos(solicitudVO.getEdadDependientes().length()));
						sb.append(solicitudVO.getEdadDependientes());
					}
				}

			} else {
				// When several required fields are missing, only the first in this order is
				// reported.
				if (solicitudVO.getApellPaterno() == null) {
					throw new Exception("El campo apellido paterno requerido");
				}
				if (solicitudVO.getApellMaterno() == null) {
					throw new Exception("El campo apellido materno requerido");
				}
				if (solicitudVO.getPrimerNombre() == null) {
					throw new Exception("El campo primer nombre requerido");
				}

			}

		} catch (Exception e) {
			// Logging and rethrowing makes solicitudINTL drop the entire area, since the name is
			// mandatory.
			logger.error(new StringBuilder().append(new Date().toString()).append( "ConvertidorFormatos::armaNombre::e::").append(e.toString()).toString());
			throw e;
		}

		return sb;

	}

	/**
	 * Builds one PA piece per request. Direccion, estado and codigo are required. For any other
	 * field, null means the tag is omitted, except the two trailing defaulted fields.
	 */
	private StringBuffer armaDireccion(SolicitudVO solicitudVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		String aux = null,auxAlt="";
		try {
			if (solicitudVO.getDireccion() != null && solicitudVO.getEstado() != null && 
                   solicitudVO.getCodigo() != null) {

				sb.append("PA");
				// An empty address writes PA with no first line. An address of 1 to 40 characters
				// goes out whole as the first line.
				if (solicitudVO.getDireccion().length() > 0 && solicitudVO.getDireccion().length() <=40) {
					auxAlt=solicitudVO.getDireccion();
					if(auxAlt!= null ){
		                auxAlt=auxAlt.replace("??","N");
					}
					// Limiting this to lengths under 38 keeps the result within 40, because " SN"
					// adds three characters. "REFORMA" becomes "REFORMA SN", and 10 is the length
					// passed to colocaDos.
					if(auxAlt.indexOf(" ") <0 && auxAlt.length() <38 ) auxAlt+=" SN";//se agrega SN si la direccion no trae espacios
					sb.append(colocaDos(auxAlt.length()));
					sb.append(auxAlt);
				} else if (solicitudVO.getDireccion().length() > 40) {
					aux = solicitudVO.getDireccion().substring(0, 40);
					if(aux != null) {
					   aux =aux.replace("??","N"); 
					}
					sb.append(colocaDos(aux.length()));
					sb.append(aux);
					if (solicitudVO.getDireccion().length() > 80) {
						aux = solicitudVO.getDireccion().substring(40, 80);
					} else {
						aux = solicitudVO.getDireccion().substring(40);
					}
					sb.append("00").append(colocaDos(aux.length()));
					sb.append(aux);
				}

				if (solicitudVO.getColonia() != null) { //colonia
					auxAlt=solicitudVO.getColonia();
					if(auxAlt!= null ){
		                auxAlt=auxAlt.replace("??","N");
					}
					sb.append("01").append(colocaDos(auxAlt.length()));
					sb.append(auxAlt);
				}

				if (solicitudVO.getDelegMunic() != null) { // Delegacion o municip
					auxAlt=solicitudVO.getDelegMunic();
					if(auxAlt!= null ){
		                auxAlt=auxAlt.replace("??","N");
					}
					sb.append("02").append(colocaDos(auxAlt.length()));
					sb.append(auxAlt);
				}

				if (solicitudVO.getCiudad() != null) {  //ciudad
					auxAlt=solicitudVO.getCiudad();
					if(auxAlt!= null ){
		                auxAlt=auxAlt.replace("??","N");
					}
					sb.append("03").append(colocaDos(auxAlt.length()));
					sb.append(auxAlt);
				}

				if (solicitudVO.getEstado() != null) {     // estado
					// The state code is translated through the Edo catalog before being written.
					aux = mapper.mapper("Edo", solicitudVO.getEstado(), true).toString();
					if (aux != null) {
                  // DF se envia como CDMX cuando el cambio esta activo
                  if( bCambioCDMX && solicitudVO.getEstado().toString().equals("DF") ) {
                     // The literal already holds tag 04 and length 04 for the four characters
                     // CDMX.
                     sb.append("0404CDMX");
                  } else {
						   sb.append("04").append(colocaDos(aux.length()));
						   sb.append(aux);
                  }
					}
				}

				// codigo postal
				sb.append("05").append(colocaDos(solicitudVO.getCodigo().length()));
				sb.append(solicitudVO.getCodigo());

				if (solicitudVO.getFechaResidencia() != null) { //fecha de residencia
					aux = formatoFecha(solicitudVO.getFechaResidencia()).toString();
					if (!aux.equalsIgnoreCase("01010000")) { // la fecha 01010000 no se envia
						sb.append("06").append(colocaDos(aux.length()));
						sb.append(aux);
					}
				}

				// Only a one-character TDom mapping is used. An unmapped, longer or absent type
				// falls back to tag 10, length 01 and value H.
				if (solicitudVO.getTipoDomicilio() != null) { //tipo de domicilio
					aux = mapper.mapper("TDom", solicitudVO.getTipoDomicilio().toString(), true);
					if (aux != null) {
						if (aux.length() == 1) {
							sb.append("10").append(colocaDos(aux.length()));
							sb.append(aux);
						} else {
							sb.append("1001H");
						}
					} else {
						sb.append("1001H");
					}
				} else {
					sb.append("1001H");
				}

				// Same fallback rule as the home type, using the TAsent catalog and defaulting to
				// tag 11 with value K.
				if (solicitudVO.getIndicadorDomicilio() != null) { //indicador de domicilio
					aux = mapper.mapper("TAsent",
					                    solicitudVO.getIndicadorDomicilio().toString(),
					                    true);
					if (aux != null) {
						if (aux.length() == 1) {
							sb.append("11").append(colocaDos(aux.length()));
							sb.append(aux);
						} else {
							sb.append("1101K");
						}
					} else {
						sb.append("1101K");
					}
				} else {
					sb.append("1101K");
				}
            
			} else {
				if (solicitudVO.getDireccion() == null) {
					throw new Exception("El campo direccion(Linea1) requerido");
				}
				if (solicitudVO.getEstado() == null) {
					throw new Exception("El campo estado requerido");
				}
				if (solicitudVO.getCodigo() == null) {
					throw new Exception("El campo codigo postal requerido");
				}

			}

		} catch (Exception e) {
			// Rethrown so solicitudINTL can tell a failed first address, which empties the whole
			// area, from a later one, which is just skipped.
			logger.error(new StringBuilder().append(new Date().toString()).append( "ConvertidorFormatos::armaDireccion::e::").append(e.toString()).toString());
			e.printStackTrace();
			throw e;
		}
		return (sb);

	}

}
